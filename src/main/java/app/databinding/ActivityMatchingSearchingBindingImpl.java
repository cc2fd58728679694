/*
 * Concrete binding for a matching-wait layout that shows a profile image, three strings and two
 * clickable views from a MatchingWaitViewModel. setViewModel registers the model in observed slot
 * 3 and marks it dirty. executeBindings then fetches the model's ObservableFields, registers each
 * in its own slot, reads their values and writes them to the views. A change on any registered
 * field comes back through onFieldChange, which sets that field's dirty bit so the next pass
 * re-reads only what changed. Clicks go through two ClickHandler instances to onClick, which calls
 * whatever model is current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.skyfishjy.library.RippleBackground;
import com.evnetra.hellobot.R;

import adapters.ImageBindingAdapter;
import app.matching.ui.MatchingWaitViewModel;
import click.ClickHandler;

/**
 * Item binding whose two clickable views route through ClickHandler back to onClick by
 * source id.
 */
public class ActivityMatchingSearchingBindingImpl extends ActivityMatchingSearchingBinding implements ClickHandler.Listener {
  /**
   * Null because this layout includes no other binding layouts.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Named rootLayout2 to avoid clashing with a field in the superclass.
   */
  private final ConstraintLayout rootLayout2;


  // views
  private final TextView nameText;

  /**
   * Slot 2, found by binding tag; it receives the second click callback, which cancels matching.
   */
  private final LinearLayout actionLayout;

  /**
   * Slot 6; it shows the string from the model's getTipsLiveData field.
   */
  private final TextView messageText;

  /**
   * mCallback1 reports source id 1 to onClick and is attached to nameText; mCallback2 reports 2
   * and is attached to actionLayout.
   */
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  /**
   * -1 keeps all bits dirty until invalidateAll in the constructor sets the single full bit.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 7 to 10 are found by id; slots 0 to 6 by binding tag. All must stay below 11.
    sViewsWithIds.put(R.id.bg_ripple, 7);
    sViewsWithIds.put(R.id.layout_images, 8);
    sViewsWithIds.put(R.id.iv_sub, 9);
    sViewsWithIds.put(R.id.linearLayout8, 10);
  }

  public ActivityMatchingSearchingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Passing 11 sizes the array that the private constructor indexes up to bindings[10].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMatchingSearchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 observed slots: message 0, title 1, titleText 2, the model itself 3, icon 4.
    super(bindingComponent, root, 5
        , (RippleBackground) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tags the layout placed on these views, leaving their tag slot free for
    // other use.
    this.iconImage.setTag(null);
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    this.actionLayout = (android.widget.LinearLayout) bindings[2];
    this.actionLayout.setTag(null);
    this.messageText = (android.widget.TextView) bindings[6];
    this.messageText.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);

    // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    // Runs after the callbacks exist, since the first bind installs them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-invalidate bit; it is also the only bit that installs click listeners.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns from inside the lock so the read of the flag word is consistent with concurrent
      // writers.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These slot numbers must match the ones passed to updateRegistration in executeBindings and
    // setViewModel; a mismatch would set the wrong dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMessage((ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelTitleText((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModel((MatchingWaitViewModel) object, fieldId);
      case 4 :
        return onChangeViewModelIcon((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessage(ObservableField ViewModelMessage, int fieldId) {
    // Field id 0 is the catch-all id, so any property change on the field marks it dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for the title field, with bit 0x2.
   */
  private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(ObservableField ViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(MatchingWaitViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // The model itself changing sets the same 0x8 bit as replacing it, re-reading every
          // field.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIcon(ObservableField ViewModelIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under the lock so concurrent changes land in the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals start null so that a null model or an unset field results in null being written to
    // the bound view.
    java.lang.String viewModelMessageValue = null;
    java.lang.String viewModelTitleValue = null;
    java.lang.String viewModelTitleTextValue = null;
    java.lang.String viewModelIconValue = null;
    // The model is read once into a local, so the whole pass uses one model even if setViewModel
    // runs meanwhile.
    MatchingWaitViewModel viewModel1 = this.mViewModel;
    ObservableField viewModelMessage = null;
    ObservableField viewModelTitle = null;
    ObservableField viewModelTitleText = null;
    ObservableField viewModelIcon = null;

    // 0x3f covers all six bits: message 0x1, title 0x2, titleText 0x4, model 0x8, icon 0x10, full
    // 0x20.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x29 = 0x1 | 0x8 | 0x20: message changed, model replaced, or full invalidate.
        if ((dirtyFlags & 0x29L) != 0) {
          // read viewModel != null ? viewModel.getMessage() : null
          viewModelMessage = viewModel1 != null ? viewModel1.getTipsLiveData() : viewModelMessage;

          // Re-registers so a replaced model's field is observed and the old one dropped.
          updateRegistration(0, viewModelMessage);

          // With a null model the field stays null, get() is skipped, and the message text is
          // later set to null.
          if (viewModelMessage != null) {
            // read viewModel.getMessage().get()
            viewModelMessageValue = (java.lang.String) viewModelMessage.get();
          }
        }
        // 0x2a = 0x2 | 0x8 | 0x20: the field from getTitle, in slot 1, is re-read when it changed,
        // the model was replaced, or on a full invalidate.
        if ((dirtyFlags & 0x2aL) != 0) {
          // read viewModel != null ? viewModel.getTitle() : null
          viewModelTitle = viewModel1 != null ? viewModel1.getTitle() : viewModelTitle;

          updateRegistration(1, viewModelTitle);

          if (viewModelTitle != null) {
            // read viewModel.getTitle().get()
            viewModelTitleValue = (java.lang.String) viewModelTitle.get();
          }
        }
        // 0x2c = 0x4 | 0x8 | 0x20, for the field from getDescription kept in slot 2.
        if ((dirtyFlags & 0x2cL) != 0) {
          // read viewModel != null ? viewModel.getTitleText() : null
          viewModelTitleText = viewModel1 != null ? viewModel1.getDescription() : viewModelTitleText;

          updateRegistration(2, viewModelTitleText);

          if (viewModelTitleText != null) {
            // read viewModel.getTitleText().get()
            viewModelTitleTextValue = (java.lang.String) viewModelTitleText.get();
          }
        }
        // 0x38 = 0x8 | 0x10 | 0x20; the icon uses slot 4, skipping slot 3 held by the model.
        if ((dirtyFlags & 0x38L) != 0) {
          // read viewModel != null ? viewModel.getIcon() : null
          viewModelIcon = viewModel1 != null ? viewModel1.getProfileUrl() : viewModelIcon;

          updateRegistration(4, viewModelIcon);

          if (viewModelIcon != null) {
            // read viewModel.getIcon().get()
            viewModelIconValue = (java.lang.String) viewModelIcon.get();
          }
        }
    }
    // Example: after setViewModel only 0x8 is set, so 0x8 & 0x38 is non-zero and the image is
    // reloaded, while the 0x20 listener block below is skipped.
    if ((dirtyFlags & 0x38L) != 0) {

        // A null value reaches ImageBindingAdapter.loadImage when the model or its profile URL
        // field is null.
        ImageBindingAdapter.loadImage(this.iconImage, viewModelIconValue);
    }
    // Listeners are set only on a full invalidate; they call into whatever model is current at
    // click time.
    if ((dirtyFlags & 0x20L) != 0) {

        this.nameText.setOnClickListener(mCallback1);
        this.actionLayout.setOnClickListener(mCallback2);
    }
    // Each view update uses the same mask as the read above it, so a view is written only in a
    // pass that also read its value.
    if ((dirtyFlags & 0x29L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageValue);
    }
    // titleText goes to primaryText and title to secondaryText.
    if ((dirtyFlags & 0x2cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelTitleTextValue);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelTitleValue);
    }
  }

  /**
   * sourceId is the number given to each ClickHandler in the constructor; any other id matches no
   * case and does nothing.
   */
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        MatchingWaitViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A null model means the click is ignored rather than dispatched.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // Source id 1 comes from nameText and passes the clicked view on.
          viewModel.finishActivity(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        MatchingWaitViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          // Source id 2 comes from actionLayout and calls cancelMatching with the clicked view.
          viewModel.cancelMatching(callbackArg_0);
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 55 must be the viewModel id the surrounding binding code uses; any other id is refused with
    // false.
    if (55 == variableId) {
      setViewModel((MatchingWaitViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MatchingWaitViewModel ViewModel) {
    // Registering the model at slot 3 makes its own property changes trigger onChangeViewModel;
    // null unregisters.
    updateRegistration(3, ViewModel);
    // Stored after registration, so the listener is in place before the rebind below reads the
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding that variable 55 changed, then schedules executeBindings.
    notifyPropertyChanged(55);
    super.requestRebind();
  }
}
