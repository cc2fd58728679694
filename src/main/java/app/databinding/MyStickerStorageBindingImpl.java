/*
 * Binds a sticker exchange screen to an EmojiExchangeViewModel. Two observable lists feed two
 * RecyclerViews, two observable booleans set the visibility of the info layout and the progress
 * bar, a title goes to the included toolbar, and the close button calls closeExchange. Observable
 * changes and setViewModel only set dirty bits and request a rebind. executeBindings then takes
 * the bits and updates the views whose mask matches. The included toolbar binding is kept in step:
 * invalidation, the lifecycle owner, pending checks and each bind pass are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickHandler;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;
import profileviewmodel.EmojiExchangeViewModel;

/**
 * Dirty bits are 0x1 toolbar, 0x2 owned list, 0x4 exchangeable list, 0x8 buyEnabled, 0x10 view
 * model, 0x20 loading and 0x40 full invalidate. A view-dependent mask ORs in 0x10 and 0x40, so
 * replacing the model or invalidating refreshes every dependent view.
 */
public class MyStickerStorageBindingImpl extends MyStickerStorageBinding implements ClickHandler.Listener {
  /**
   * Set once in the static block below and handed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven binding slots in total. The included toolbar_with_back is placed at slot 6, which the
    // constructor casts to ToolbarWithBackBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Slot 0, the root layout, holds the include, and the toolbar_with_back layout is bound into
    // slot 6.
    sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{6}, new int[]{R.layout.toolbar_with_back});
    sViewsWithIds = null;
  }

  /**
   * Starting at -1 marks every bit dirty until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  /**
   * This root view comes from slot 0; the other private views come from slots 1, 2 and 5.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final LinearLayout infoLayout;

  @Nullable
  private final ImageButton closeButton;

  @Nullable
  private final ProgressBar progressBar;

  /**
   * Created once in the constructor and attached to the close button on every full invalidate.
   */
  @Nullable
  private final View.OnClickListener clickListener;

  public MyStickerStorageBindingImpl(@Nullable DataBindingComponent bindingComponent, View main) {
    // Seven slots are mapped: 0 the root, 1 the info layout, 2 the close button, 3 and 4 the
    // RecyclerViews, 5 the progress bar and 6 the included toolbar.
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 7, sIncludes, sViewsWithIds));
  }

  private MyStickerStorageBindingImpl(DataBindingComponent bindingComponent, View main, Object[] bindings) {
    // Six observed local fields, ids 0 to 5, matching the cases in onFieldChange.
    super(bindingComponent, main, 6,
        (RecyclerView) bindings[4],
        (RecyclerView) bindings[3],
        (ToolbarWithBackBinding) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.infoLayout = (LinearLayout) bindings[1];
    this.infoLayout.setTag(null);
    this.closeButton = (ImageButton) bindings[2];
    this.closeButton.setTag(null);
    this.progressBar = (ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.stickerList.setTag(null);
    this.stickerGrid.setTag(null);
    // Registers the toolbar as a child binding of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(main);
    // Source id 1 is passed but onClick ignores it, so every click from this listener closes the
    // exchange.
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 55 is the only variable accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (55 == variableId) {
      setViewModel((EmojiExchangeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * localFieldId is the registration slot: 0 toolbar, 1 owned list, 2 exchangeable list, 3
   * buyEnabled, 4 the model, 5 loading. Returning true means a rebind is due.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
      case 1 :
        return onChangeOwnedEmojiSeqs((ObservableList) object, fieldId);
      case 2 :
        return onChangeExchangableEmojiSeqs((ObservableList) object, fieldId);
      case 3 :
        return onChangeBuyEnabled((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModel((EmojiExchangeViewModel) object, fieldId);
      case 5 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0, meaning the whole object changed, marks the view dirty. Other property ids are
   * ignored.
   */
  private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 is matched only by the 0x52 masks, so an owned-list change fetches that list again and
   * resubmits it to stickerGrid without touching other views.
   */
  private boolean onChangeOwnedEmojiSeqs(ObservableList OwnedEmojiSeqs, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 feeds the 0x54 masks, so the exchangeable list is fetched again and submitted to
   * stickerList.
   */
  private boolean onChangeExchangableEmojiSeqs(ObservableList ExchangableEmojiSeqs,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 feeds the 0x58 masks, which set the progress bar's visibility.
   */
  private boolean onChangeBuyEnabled(ObservableBoolean BuyEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 is in every model-reading mask, so a whole-model change fetches every field and the
   * title again.
   */
  private boolean onChangeViewModel(EmojiExchangeViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 feeds the 0x70 masks, which set the info layout's visibility.
   */
  private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so changes made during the bind are kept for
    // the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These locals default to null or false and keep those values when the model is null.
    String viewModelScreenTitle = null;
    ObservableList viewModelOwnedEmojiSeqs = null;
    ObservableList viewModelExchangableEmojiSeqs = null;
    boolean viewModelBuyEnabledGet = false;
    EmojiExchangeViewModel viewModel = mViewModel;
    boolean viewModelLoadingGet = false;
    ObservableBoolean viewModelLoading = null;
    ObservableBoolean viewModelBuyEnabled = null;

    // 0x7e covers every bit except the toolbar's. A toolbar-only change skips reading the model.
    if ((dirtyFlags & 0x7eL) != 0) {
      // 0x52 is the owned list, the model and invalidate. For example, only 0x2 set still matches
      // because 0x2 & 0x52 is non-zero.
      if ((dirtyFlags & 0x52L) != 0) {
        if (viewModel != null) {
          viewModelOwnedEmojiSeqs = viewModel.getOwnedEmojiSeqs();
        }
        // This runs even when the model is null. Registering null drops the listener on the
        // previous list.
        updateRegistration(1, viewModelOwnedEmojiSeqs);
      }
      // 0x54 covers the exchangeable list, the model and the invalidate bit. An owned-list change
      // (0x2) leaves this list as it is, because 0x2 & 0x54 is 0.
      if ((dirtyFlags & 0x54L) != 0) {
        if (viewModel != null) {
          viewModelExchangableEmojiSeqs = viewModel.getExchangableEmojiSeqs();
        }
        updateRegistration(2, viewModelExchangableEmojiSeqs);
      }
      // The title is a plain String with no registration. It is read again only when the model is
      // replaced or everything is invalidated.
      if ((dirtyFlags & 0x50L) != 0) {
        if (viewModel != null) {
          viewModelScreenTitle = viewModel.getScreenTitle();
        }
      }
      // 0x58 covers buyEnabled, the model and the invalidate bit. Registering slot 3 again moves
      // the listener to the current model's flag.
      if ((dirtyFlags & 0x58L) != 0) {
        if (viewModel != null) {
          viewModelBuyEnabled = viewModel.getBuyEnabled();
        }
        updateRegistration(3, viewModelBuyEnabled);


        if (viewModelBuyEnabled != null) {
          viewModelBuyEnabledGet = viewModelBuyEnabled.get();
        }
      }
      // 0x70 covers loading, the model and the invalidate bit. The flag comes from
      // getExchangeEnabled and is registered in slot 5.
      if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
          viewModelLoading = viewModel.getExchangeEnabled();
        }
        updateRegistration(5, viewModelLoading);


        if (viewModelLoading != null) {
          viewModelLoadingGet = viewModelLoading.get();
        }
      }
    }
    if ((dirtyFlags & 0x70L) != 0) {

      // Driven by the loading flag, which falls back to false when the model or the field is null.
      ViewBindings.setViewVisibility(this.infoLayout, viewModelLoadingGet, false);
    }
    // 0x40 is set only by invalidateAll, so the click listener is attached once per full
    // invalidation.
    if ((dirtyFlags & 0x40L) != 0) {

      this.closeButton.setOnClickListener(clickListener);
    }
    // The progress bar follows buyEnabled, which is false when the model or the field is null.
    if ((dirtyFlags & 0x58L) != 0) {

      ViewBindings.setViewVisibility(this.progressBar, viewModelBuyEnabledGet, false);
    }
    // stickerList receives the exchangeable list, or null when there is no model.
    if ((dirtyFlags & 0x54L) != 0) {


      ViewBindings.submitAdapterList(
          this.stickerList, viewModelExchangableEmojiSeqs);
    }
    // stickerGrid receives the owned list. The read above uses the same 0x52 mask, so the list
    // submitted here is always the one just fetched.
    if ((dirtyFlags & 0x52L) != 0) {


      ViewBindings.submitAdapterList(
          this.stickerGrid, viewModelOwnedEmojiSeqs);
    }
    if ((dirtyFlags & 0x50L) != 0) {

      // The title is handed to the included toolbar binding before that binding runs its own pass
      // below.
      this.toolbar.setTitle(viewModelScreenTitle);
    }
    // The included toolbar runs its own pending bindings on every pass, whatever the flags.
    executeBindingsOn(this.toolbar);
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    EmojiExchangeViewModel viewModel = mViewModel;



    // The model is read once into a local, so a concurrent setViewModel(null) cannot cause a null
    // dereference here.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      // Nothing happens on a click while no model is set.
      viewModel.closeExchange();
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar needs the same owner to observe lifecycle-aware data.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work in either this binding or the toolbar counts.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, clearing the other bits. 0x40 alone still matches every view
      // mask.
      mDirtyFlags = 0x40L;
    }
    // The toolbar is invalidated as well, so a full rebind of this screen also rebinds the
    // included toolbar.
    toolbar.invalidateAll();
    // rebind binding
    requestRebind();
  }

  public void setViewModel(@Nullable EmojiExchangeViewModel viewModel) {
    // Re-registers field 4 so that later whole-object changes of the new model set bit 0x10.
    updateRegistration(4, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Id 55 matches setVariable, so listeners on this binding learn that the view model was
    // replaced.
    notifyPropertyChanged(55);
    // This only schedules the rebind; the views update on the next executeBindings.
    super.requestRebind();
  }

}
