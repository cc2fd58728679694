/*
 * Binds a ReportListViewModel to a screen holding a RecyclerView and an included toolbar. The item
 * is observed in slot 2, its list in slot 1 and the toolbar in slot 0, and changes set 0x4, 0x2
 * and 0x1 respectively. invalidateAll sets 0x8. executeBindings re-reads getItems and submits the
 * list whenever any of 0x2, 0x4 or 0x8 is set, and it sets the toolbar title only on a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.ViewBindings;
import app.report.ui.ReportListViewModel;

import com.evnetra.hellobot.R;

public class ReportStorageScreenBinding extends ActivityReportStorageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root in 0, the RecyclerView in 1 and the included toolbar_with_back in 2.
    // No views are mapped by id alone, hence sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {2}, new int[] {R.layout.toolbar_with_back});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // one bit per observed field; set bits mark bindings that executeBindings must refresh
  private long mDirtyFlags = -1L;
  
  public ReportStorageScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  private ReportStorageScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
    // 3 is the number of observable slots, ids 0 to 2 in onFieldChange.
    super(bindingComponent, root_, 3
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (ToolbarWithBackBinding) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setContainedBinding(this.includedToolbar);
    setRootTag(root_);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x8, which lies in both masks, so the next pass submits the list and sets the
        // title.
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
        return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        case 55:
            setItem((ReportListViewModel) variable);
        break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable final ReportListViewModel item) {
    updateRegistration(2, item);
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedToolbar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarWithBackBinding) object, fieldId);
      case 1 :
        return onLoadingChanged((ObservableList) object, fieldId);
      case 2 :
        return onViewModelChanged((ReportListViewModel) object, fieldId);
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
  private boolean onViewModelChanged(ReportListViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(ObservableList Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so bits set during the pass schedule another
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableList listItemLoading = null;
    ReportListViewModel listItem = this.mItem;

    // 0xe covers a list change, a new item and a full refresh. With a null item, slot 1 is
    // re-registered with null and null is submitted to the adapter.
    if ((dirtyFlags & 0xeL) != 0) {
        if (listItem != null) {
            listItemLoading = listItem.getItems();
        }
        updateRegistration(1, listItemLoading);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        ViewBindings.submitAdapterList(this.recyclerView, listItemLoading);
    }
    // The title is fixed, so it is applied only on a full refresh.
    if ((dirtyFlags & 0x8L) != 0) {
        includedToolbar.setTitle(getRoot().getResources().getString(R.string.report_storage_screen_title));
    }
    // Flushes the included toolbar's pending bindings, including a newly set title.
    ViewDataBinding.executeBindingsOn(includedToolbar);
  }
}
