/*
 * Binds the heart-charge screen to a HeartChargeViewModel: six LiveData values drive button
 * enabled states, visibility, a loading bar and a theme tint, while click handlers route taps back
 * to the model. Each LiveData is registered under local field ID 0 to 5, and a change to field n
 * sets dirty bit 1<<n; setViewModel sets 0x40 and invalidateAll 0x80. executeBindings takes and
 * clears the flags under the lock, reads only the values whose masks match, derives bits 0x200 and
 * 0x800 to decide whether the per-button LiveData are read, then writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.ViewBindings;
import click.ClickHandler;

import com.evnetra.hellobot.heart_charge.custom.GaugeChargeButton;
import com.evnetra.hellobot.heart_charge.custom.GaugeVideoButton;
import com.evnetra.hellobot.heart_charge.custom.HeartGaugeBar;
import com.evnetra.hellobot.heart_charge.model.AdPlatform;
import com.evnetra.hellobot.heart_charge.viewmodel.HeartChargeViewModel;

public class HeartChargeBinding extends HeartChargeFragmentBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Eleven views found only by ID, in slots 12 to 22 of the 23-slot array mapBindings builds.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.evnetra.hellobot.R.id.ic_push, 12);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.tv_push, 13);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.ic_arrow, 14);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.tv_guide_gauge, 15);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.running_leafy, 16);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.iv_gauge, 17);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.heart_gauge_bar, 18);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.multi_charge_station, 19);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.tv_available_vellezo, 20);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.ads_sponsored, 21);
    sViewsWithIds.put(com.evnetra.hellobot.R.id.tv_guide_charge, 22);
  }

  // views
  private final ConstraintLayout rootLayout4;

  /**
   * Slot 10; it takes the theme colour along with bonusText and badgeIcon.
   */
  private final TextView balanceText;

  private final TextView bonusText;

  /**
   * Built with flag 4; attached to the medium charge button, a tap calls
   * chargeWithAd(AdPlatform.Tnk).
   */
  private final View.OnClickListener chargeClickListener;

  /**
   * Flag 1; attached to gaugeLayout, a tap calls onGaugeClick.
   */
  private final View.OnClickListener pushClickListener;

  /**
   * Flag 5; attached to the large charge button, a tap charges with AdPlatform.Tapjoy.
   */
  private final View.OnClickListener videoClickListener;

  /**
   * Flag 2; attached to the superclass rootLayout (slot 2), a tap charges with AdPlatform.Vellezo.
   */
  private final View.OnClickListener vellezoClickListener;

  /**
   * Flag 6; attached to videoButton, a tap charges with AdPlatform.Admob.
   */
  private final View.OnClickListener tnkClickListener;

  /**
   * Flag 3; attached to the small charge button, a tap charges with AdPlatform.Adpopcorn.
   */
  private final View.OnClickListener popcornClickListener;

  // runtime
  private long dirtyFlags = -1L;

  public HeartChargeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private HeartChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count 6 covers registration IDs 0 to 5; slot 0 is the root, kept here as
    // rootLayout4, while slot 2 becomes the superclass rootLayout.
    super(bindingComponent, root, 6, (TextView) bindings[21],
            (GaugeChargeButton) bindings[3], (GaugeChargeButton) bindings[4], (GaugeChargeButton) bindings[5],
            (GaugeVideoButton) bindings[6], (ConstraintLayout) bindings[1], (HeartGaugeBar) bindings[18], (ImageView) bindings[14],
            (ImageView) bindings[12], (ImageView) bindings[17], (ImageView) bindings[9],
            (ConstraintLayout) bindings[19], (ProgressBar) bindings[11],
            (ImageView) bindings[16], (ConstraintLayout) bindings[7], (TextView) bindings[20], (TextView) bindings[22],
            (TextView) bindings[15], (TextView) bindings[13], (ConstraintLayout) bindings[2]);

    this.smallChargeButton.setTag(null);
    this.mediumChargeButton.setTag(null);
    this.largeChargeButton.setTag(null);
    this.videoButton.setTag(null);
    this.gaugeLayout.setTag(null);
    this.badgeIcon.setTag(null);
    this.rootLayout4 = (ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    this.balanceText = (TextView) bindings[10];
    this.balanceText.setTag(null);
    this.bonusText = (TextView) bindings[8];
    this.bonusText.setTag(null);
    this.loadingBar.setTag(null);
    this.bottomLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);

    // Listeners
    this.chargeClickListener = new ClickHandler(this, 4);
    this.pushClickListener = new ClickHandler(this, 1);
    this.videoClickListener = new ClickHandler(this, 5);
    this.vellezoClickListener = new ClickHandler(this, 2);
    this.tnkClickListener = new ClickHandler(this, 6);
    this.popcornClickListener = new ClickHandler(this, 3);
    // Replaces the starting flags with 0x80, which lies inside every mask, so the first pass reads
    // all values and sets the listeners.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and reset under the lock so bits set by setters or LiveData callbacks during this
    // pass stay for the next rebind.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final HeartChargeViewModel viewModel = this.mViewModel;

    int r2colorBadge = 0;
    boolean isMediumBtnEnabled = false;
    boolean r0isMediumBtnEnabled = false;
    boolean r1isSmallBtnEnabled = false;
    boolean settingBtnVisible = false;
    boolean payCompleted = false;
    boolean r2isVideoAdFinished = false;
    boolean loadingVisible = false;
    boolean gaugeGuideVisible = false;
    // Constant; the large charge button is enabled with it, and nothing here disables that button.
    final boolean payPreparing = true;


    // Mask 0xff covers the six field bits plus the view-model and invalidate bits; inside it each
    // block reads only when one of its own bits is set.
    if ((dirtyFlags & 0xffL) != 0) {
      // Mask 0xe5 is bit 0x1 (charge-enabled, field 0), 0x4 (field 2), 0x20 (field 5), 0x40 and
      // 0x80: the charge-enabled value is reread whenever either per-button value may need
      // recomputing, because it gates both.
      if ((dirtyFlags & 0xe5L) != 0) {
        LiveData<Boolean> chargeEnabledLiveData = null;
        if (viewModel != null) {
          chargeEnabledLiveData = viewModel.getChargeEnabled();
        }
        // Registering under field 0 moves observation to the current model's LiveData; its changes
        // come back through onFieldChange case 0 as bit 0x1.
        updateLiveDataRegistration(0, chargeEnabledLiveData);

        // safeUnbox turns a null LiveData or a null value into false.
        isMediumBtnEnabled = ViewDataBinding.safeUnbox(
            chargeEnabledLiveData != null ? chargeEnabledLiveData.getValue() : null);
        // Medium button, mask 0xe1 including field 5's bit 0x20: when charging is enabled, 0x200
        // is added so the medium LiveData is read below.
        if ((dirtyFlags & 0xe1L) != 0) {
          if (isMediumBtnEnabled) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        // Small button, mask 0xc5 including field 2's bit 0x4: when charging is enabled, 0x800 is
        // added.
        if ((dirtyFlags & 0xc5L) != 0) {
          if (isMediumBtnEnabled) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400;
          }
        }
      }

      // Plain getters, not LiveData, so these refresh only when the model is set or invalidateAll
      // runs.
      if ((dirtyFlags & 0xc0) != 0) {
        if (viewModel != null) {
          r2isVideoAdFinished = viewModel.isVideoButtonVisible();
          settingBtnVisible = viewModel.isChargeButtonVisible();
        }
        // bottomLayout is shown exactly when the video button is not.
        payCompleted = !r2isVideoAdFinished;
      }

      if ((dirtyFlags & 0xc2L) != 0) {
        LiveData<Boolean> isPayPreparingLiveData = null;
        if (viewModel != null) {
          isPayPreparingLiveData = viewModel.getLoading();
        }
        updateLiveDataRegistration(1, isPayPreparingLiveData);
        loadingVisible = ViewDataBinding.safeUnbox(
            isPayPreparingLiveData != null ? isPayPreparingLiveData.getValue() : null);
      }

      if ((dirtyFlags & 0xc8L) != 0) {
        LiveData<Boolean> gaugeState = null;
        if (viewModel != null) {
          gaugeState = viewModel.getGaugeHidden();
        }
        updateLiveDataRegistration(3, gaugeState);
        // Negates the gauge-hidden value; null counts as not hidden, so gaugeLayout is shown.
        gaugeGuideVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
            gaugeState != null ? gaugeState.getValue() : null));
      }

      if ((dirtyFlags & 0xd0L) != 0) {
        LiveData<Integer> colorLiveData = null;
        if (viewModel != null) {
          colorLiveData = viewModel.getThemeColor();
        }
        updateLiveDataRegistration(4, colorLiveData);
        // A null colour unboxes to 0.
        r2colorBadge = ViewDataBinding.safeUnbox(colorLiveData != null ? colorLiveData.getValue() : null);
      }

    }

    // Reached only when charging is enabled; this LiveData is field 2, so its changes set 0x4.
    if ((dirtyFlags & 0x800L) != 0) {
      LiveData<Boolean> videoState = null;
      if (viewModel != null) {
        videoState = viewModel.getSmallChargeEnabled();
      }
      updateLiveDataRegistration(2, videoState);
      r1isSmallBtnEnabled = ViewDataBinding.safeUnbox(
          videoState != null ? videoState.getValue() : null);
    }

    // Field 5, so its changes set 0x20. Example: charge-enabled true and medium value true give
    // 0x200, r0 true, button enabled; charge-enabled false skips this read and the button is
    // disabled.
    if ((dirtyFlags & 0x200L) != 0) {
      LiveData<Boolean> rewardState = null;
      if (viewModel != null) {
        rewardState = viewModel.getMediumChargeEnabled();
      }
      updateLiveDataRegistration(5, rewardState);
      r0isMediumBtnEnabled = ViewDataBinding.safeUnbox(
          rewardState != null ? rewardState.getValue() : null);
    }

    // the per-button states only count while charging is enabled
    if ((dirtyFlags & 0xe1L) == 0 || !isMediumBtnEnabled) {
      r0isMediumBtnEnabled = false;
    }
    if ((dirtyFlags & 0xc5L) == 0 || !isMediumBtnEnabled) {
      r1isSmallBtnEnabled = false;
    }

    // The small button is enabled only when charge-enabled and its own value are both true.
    if ((dirtyFlags & 0xc5L) != 0) {
      this.smallChargeButton.setEnabled(r1isSmallBtnEnabled);
    }
    // Bit 0x80 comes only from invalidateAll, so listeners and the constant enabled state are
    // applied once per full invalidation, not on each LiveData change.
    if ((dirtyFlags & 0x80L) != 0) {
      this.smallChargeButton.setOnClickListener(this.popcornClickListener);
      this.mediumChargeButton.setOnClickListener(this.chargeClickListener);
      this.largeChargeButton.setEnabled(payPreparing);
      this.largeChargeButton.setOnClickListener(this.videoClickListener);
      this.videoButton.setOnClickListener(this.tnkClickListener);
      this.gaugeLayout.setOnClickListener(this.pushClickListener);
      this.rootLayout.setOnClickListener(this.vellezoClickListener);
    }
    // Small and medium buttons and rootLayout follow isChargeButtonVisible; videoButton follows
    // isVideoButtonVisible and bottomLayout its inverse.
    if ((dirtyFlags & 0xc0) != 0) {
      ViewBindings.setViewVisibility(smallChargeButton, settingBtnVisible, false);
      ViewBindings.setViewVisibility(mediumChargeButton, settingBtnVisible, false);
      ViewBindings.setViewVisibility(videoButton, r2isVideoAdFinished, true);
      ViewBindings.setViewVisibility(bottomLayout, payCompleted, false);
      ViewBindings.setViewVisibility(rootLayout, settingBtnVisible, false);
    }
    if ((dirtyFlags & 0xe1L) != 0) {
      this.mediumChargeButton.setEnabled(r0isMediumBtnEnabled);
    }
    // The video button's enabled state is the charge-enabled value alone; mask 0xc1 leaves out
    // both per-button bits.
    if ((dirtyFlags & 0xc1L) != 0) {
      this.videoButton.setEnabled(isMediumBtnEnabled);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      ViewBindings.setViewVisibility(gaugeLayout, gaugeGuideVisible, false);
    }
    // One theme colour tints the badge icon and colours both texts.
    if ((dirtyFlags & 0xd0L) != 0) {
      ViewBindings.setImageTint(this.badgeIcon, r2colorBadge);
      this.balanceText.setTextColor(r2colorBadge);
      this.bonusText.setTextColor(r2colorBadge);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      ViewBindings.setViewVisibility(this.loadingBar, loadingVisible, false);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Go by the IDs, not the handler names: case 0 is charge-enabled, 1 loading, 2 small-button, 3
   * gauge-hidden, 4 theme colour and 5 medium-button, each setting bit 1<<id.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGaugeState((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeVideoState((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeAdState((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeChargeEnabled((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeBalance((LiveData<Integer>) object, fieldId);
      case 5 :
        return onChangeRewardState((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGaugeState(LiveData<Boolean> object, int fieldId) {
    // fieldId 0 means the LiveData value itself changed; returning true tells the base class to
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVideoState(LiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChargeEnabled(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdState(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBalance(LiveData<Integer> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRewardState(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 55 is the view-model variable ID; any other ID returns false.
    if (55 == variableId) {
      setViewModel((HeartChargeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }


  public void setViewModel(HeartChargeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x40 is in every read mask, so a new model rereads and reregisters all six values;
      // only the listener block (0x80) skips it.
      this.dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int flag, View view) {
    // Read once at click time; with no view model the tap does nothing.
    HeartChargeViewModel viewModel = this.mViewModel;
    boolean viewModelNotNull = viewModel != null;
    switch (flag) {
      case 1: {
        if (viewModelNotNull) viewModel.onGaugeClick();

        break;
      }
      case 2: {
        if (viewModelNotNull) viewModel.chargeWithAd(AdPlatform.Vellezo);

        break;
      }
      case 3: {
        if (viewModelNotNull) viewModel.chargeWithAd(AdPlatform.Adpopcorn);

        break;
      }
      case 4: {
        if (viewModelNotNull) viewModel.chargeWithAd(AdPlatform.Tnk);

        break;
      }
      case 5: {
        if (viewModelNotNull) viewModel.chargeWithAd(AdPlatform.Tapjoy);

        break;
      }
      case 6: {
        if (viewModelNotNull) viewModel.chargeWithAd(AdPlatform.Admob);

        break;
      }
    }
  }
}
