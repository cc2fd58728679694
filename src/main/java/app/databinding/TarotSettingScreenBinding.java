/*
 * Binds a NativeAdHolder to a two-option tarot setting screen that also holds an included toolbar.
 * The holder is observed in slot 1 and its checked flag in slot 2; their changes set 0x2 and 0x4,
 * a toolbar change sets 0x1 and invalidateAll sets 0x8. executeBindings shows imageViewThree when
 * checked is true and imageViewFour when it is false. On a full refresh it also wires the two
 * option layouts to ClickHandler ids that call the holder's first or second tarot handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.ViewBindings;
import click.ClickHandler;

import com.evnetra.hellobot.R;

import profileviewmodel.NativeAdHolder;

public class TarotSettingScreenBinding extends ActivityTarotSettingBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: the root is 0, the first option layout 1 with its image in 2, the second option
    // layout 3 with its image in 4, and the toolbar include 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {5}, new int[] {R.layout.toolbar_with_back});
    // imageView31 and imageView32 have ids but no bindings, so they are mapped to slots 6 and 7
    // and passed to the base class as the first two views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView31, 6);
    sViewsWithIds.put(R.id.imageView32, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout firstTarotLayout;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout secondTarotLayout;

  @NonNull
  private final android.view.View.OnClickListener firstClickListener;
  @NonNull
  private final android.view.View.OnClickListener secondClickListener;

  // one bit per observed field; set bits mark bindings that executeBindings must refresh
  private long mDirtyFlags = -1L;
  
  public TarotSettingScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }
  private TarotSettingScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
    // 3 is the number of observable slots, ids 0 to 2 in onFieldChange.
    super(bindingComponent, root_, 3
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (ToolbarWithBackBinding) bindings[5]
      );
    this.imageViewThree.setTag(null);
    this.imageViewFour.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstTarotLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.firstTarotLayout.setTag(null);
    this.secondTarotLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.secondTarotLayout.setTag(null);
    setContainedBinding(this.includedToolbar);
    setRootTag(root_);
    // Id 1 goes to the first option layout and id 2 to the second; onClick switches on these ids.
    this.firstClickListener = new ClickHandler(this, 1);
    this.secondClickListener = new ClickHandler(this, 2);
    // Runs last, after the listeners exist, because the first pass attaches them.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x8, which every mask in executeBindings contains, so the next pass refreshes
        // all views and the toolbar title.
        mDirtyFlags = 0x8L;
    }
    this.includedToolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedToolbar.hasPendingBindings()) {
        // Pending work counts if this binding has any dirty bit or the toolbar has unexecuted
        // bindings.
        return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        case 55:
            setNativeAd((NativeAdHolder) variable);
        break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNativeAd(@Nullable final NativeAdHolder nativeAdHolder) {
    updateRegistration(1, nativeAdHolder);
    this.mNativeAd = nativeAdHolder;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar's LiveData observers follow the same lifecycle.
    this.includedToolbar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarWithBackBinding) object, fieldId);
      case 1 :
        return onViewModelChanged((NativeAdHolder) object, fieldId);
      case 2 :
        return onCheckedChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarWithBackBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(NativeAdHolder ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onCheckedChanged(ObservableBoolean Checked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final void onClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        NativeAdHolder nativeAd = this.mNativeAd;
        boolean nativeAdJavaLangObjectNull = false;
        nativeAdJavaLangObjectNull = (nativeAd) != (null);
        if (nativeAdJavaLangObjectNull) {
            nativeAd.onFirstTarotClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        NativeAdHolder nativeAd = this.mNativeAd;
        boolean nativeAdJavaLangObjectNull = false;
        nativeAdJavaLangObjectNull = (nativeAd) != (null);
        if (nativeAdJavaLangObjectNull) {
            nativeAd.onSecondTarotClick();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so changes arriving mid-pass set fresh bits
    // for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NativeAdHolder nativeAd = this.mNativeAd;
    boolean checkedGet = false;
    boolean checkedNot;

    // 0xe covers a checked change, a new holder and a full refresh, and re-registering slot 2
    // follows the current holder's checked field. Example: checked true shows imageViewThree and
    // hides imageViewFour. A null holder reads as false, so imageViewFour is shown.
    if ((dirtyFlags & 0xeL) != 0) {
        ObservableBoolean nativeAdChecked;
        if (nativeAd != null) {
            nativeAdChecked = nativeAd.checked;
        } else {
            nativeAdChecked = null;
        }
        updateRegistration(2, nativeAdChecked);
        if (nativeAdChecked != null) {
            checkedGet = nativeAdChecked.get();
        }
        checkedNot = !checkedGet;
    } else {
        checkedNot = false;
    }
    if ((dirtyFlags & 0xeL) != 0) {
        ViewBindings.setViewVisibility(this.imageViewThree, checkedGet, true);
        ViewBindings.setViewVisibility(this.imageViewFour, checkedNot, true);
    }
    // The listeners and the title never change, so they are applied only on a full refresh.
    if ((dirtyFlags & 0x8L) != 0) {
        firstTarotLayout.setOnClickListener(firstClickListener);
        secondTarotLayout.setOnClickListener(secondClickListener);
        includedToolbar.setTitle(getRoot().getResources().getString(R.string.setting_screen_label_tarot_type));
    }
    // Flushes the toolbar's pending bindings, including a title just set above, in this same pass.
    ViewDataBinding.executeBindingsOn(includedToolbar);
  }
}
