/*
 * Binds a birthday list screen to a BirthDayListViewModel and redraws only the views whose inputs
 * changed. Each input has a bit in dirtyFlags: the list, loading flag and empty flag set theirs
 * when their observed LiveData emits, and setViewModel sets its own. requestRebind then leads to
 * executeBindings, which takes and clears the mask under a lock and refreshes each view whose mask
 * overlaps the taken bits. The included toolbar binding is invalidated, checked for pending work,
 * given the lifecycle owner and rebound together with this one. Retry button clicks come back
 * through onClick, which forwards them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.BirthDayListViewModel;

import click.ClickHandler;
import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;

import java.util.List;

/**
 * Binds the birthday list screen: the list, the loading and empty flags, the add button and an
 * included toolbar binding.
 */
public class BirthDayListBinding extends ActivityBirthdayListBinding implements ClickHandler.Listener {
  /**
   * Declares one included layout: slot 0, the root, contains toolbar_with_back, and its binding
   * lands in slot 5 of the 7-slot bindings array.
   */
  private static final IncludedLayouts sIncludes;

  /**
   * Maps views that have an id but no binding expression to array slots; bottom_frame goes to slot
   * 6.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(
        0, new String[]{"toolbar_with_back"},
        new int[]{5},
        new int[]{R.layout.toolbar_with_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_frame, 6);
  }

  /**
   * Root view of the layout, taken from bindings slot 0.
   */
  private final ConstraintLayout contentLayout;

  /**
   * Bindings slot 2; its only binding is the click listener, which is attached when bit 0x20 is
   * dirty.
   */
  private final Button retryButton;

  /**
   * Created once in the constructor and reattached on every full rebind.
   */
  private final android.view.View.OnClickListener retryClickListener;

  // bits: 0 list, 1 toolbar, 2 loading flag, 3 empty flag, 4 view model, 5 click listener
  private long dirtyFlags = -1L;

  public BirthDayListBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view once and fills a 7-element array indexed by the slot numbers
    // declared in sIncludes and sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BirthDayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of local observable fields and matches ids 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (ProgressBar) bindings[4]
        , (ToolbarWithBackBinding) bindings[5]
        );
    this.contentLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings used to locate this view.
    this.contentLayout.setTag(null);
    this.retryButton = (Button) bindings[2];
    this.retryButton.setTag(null);
    this.loadingFrame.setTag(null);
    this.birthdayList.setTag(null);
    this.loadingBar.setTag(null);
    // Makes this binding the toolbar binding's container, so the toolbar is rebound from this
    // binding's executeBindings.
    setContainedBinding(toolbar);
    setRootTag(root);
    // The single listener carries source id 1 back into onClick.
    this.retryClickListener = new ClickHandler(this, 1);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 32 is bit 0x20 alone, but every refresh mask in executeBindings includes 0x20, so this
        // single bit makes each branch run. It also replaces the constructor's initial -1.
        dirtyFlags = 32;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object variable) {
    // Only variable id 55 is accepted; any other id returns false, telling the caller that the
    // variable does not belong to this layout.
    if (55 == localFieldId) {
      setViewModel((BirthDayListViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  public void setViewModel(BirthDayListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is in the list, loading and empty masks, so a new view model makes all three
      // LiveData be read and registered again.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData observed by the toolbar binding uses the same lifecycle owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the first argument of updateLiveDataRegistration in executeBindings.
    // An unknown id returns false, and no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeListLiveData((LiveData) object, fieldId);
      case 1 :
        return onChangeToolbarViewModel((ToolbarWithBackBinding) object, fieldId);
      case 2 :
        return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListLiveData(LiveData ListLiveData, int fieldId) {
    // fieldId 0 means the whole value changed. Any other field id is ignored and returns false, so
    // no rebind is requested. The three handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModel(ToolbarWithBackBinding ToolbarViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData LoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData EmptyFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a change that arrives while views are being updated
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData viewModelLoadingFlag = null;
    List viewModelListLiveDataGetValue = null;
    LiveData viewModelListLiveData = null;
    LiveData viewModelEmptyFlag = null;
    BirthDayListViewModel viewModel = this.viewModel;
    boolean viewModelEmptyFlagGetValue = false;
    boolean viewModelLoadingFlagGetValue = false;

    // 0x3d covers bits 0, 2, 3, 4 and 5. Example: if only the empty flag changed, the mask 0x8
    // passes here, fails 0x31 and 0x34 and passes 0x38, so only the empty flag is read again and
    // only loadingBar is updated.
    if ((dirtyFlags & 0x3dL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          viewModelListLiveData = viewModel.getListLiveData();
        }
        // Registering under id 0 routes this LiveData's changes to onFieldChange case 0; passing
        // null when there is no view model drops the earlier observation.
        updateLiveDataRegistration(0, viewModelListLiveData);


        if (viewModelListLiveData != null) {
          viewModelListLiveDataGetValue = (List) viewModelListLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          viewModelLoadingFlag = viewModel.getLoadingFlag();
        }
        updateLiveDataRegistration(2, viewModelLoadingFlag);


        // safeUnbox turns a null Boolean into false. The Boolean is null when there is no view
        // model, no LiveData or no value yet.
        viewModelLoadingFlagGetValue = ViewDataBinding.safeUnbox(
            viewModelLoadingFlag != null ? (Boolean) viewModelLoadingFlag.getValue() : null);
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          viewModelEmptyFlag = viewModel.getEmptyFlag();
        }
        updateLiveDataRegistration(3, viewModelEmptyFlag);


        viewModelEmptyFlagGetValue = ViewDataBinding.safeUnbox(
            viewModelEmptyFlag != null ? (Boolean) viewModelEmptyFlag.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Runs only when bit 0x20 is set, which happens on a full invalidate.
      this.retryButton.setOnClickListener(retryClickListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      ViewBindings.setViewVisibility(this.loadingFrame, viewModelLoadingFlagGetValue, false);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // Receives null when the view model, its list LiveData or that LiveData's value is missing.
      RecyclerBindings.setItems(this.birthdayList, viewModelListLiveDataGetValue, true);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // loadingBar's visibility is driven by the empty flag value read above.
      ViewBindings.setViewVisibility(this.loadingBar, viewModelEmptyFlagGetValue, false);
    }
    // Runs on every pass, after this layout's own views.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is not checked; the only listener uses id 1. If no view model is set, the click
    // does nothing.
    BirthDayListViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.onAddClick();
    }
  }
}
