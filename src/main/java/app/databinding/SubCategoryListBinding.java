/*
 * Binds a SubCategoryViewModel's category list, held in LiveData, to a RecyclerView that is itself
 * the layout root. setViewModel sets bit 0x2, a change in the observed LiveData sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. Any of the three makes executeBindings fetch the
 * LiveData again, register it as local field 0 and pass its current value to
 * RecyclerBindings.setItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;

import com.evnetra.hellobot.home_section.viewmodel.SubCategoryViewModel;

import java.util.ArrayList;

public class SubCategoryListBinding extends SubCategoryFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are found by ID; mapBindings fills its single slot with the root.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // runtime
  private long dirtyFlags = -1L;

  public SubCategoryListBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SubCategoryListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count 1 matches the single LiveData registration under ID 0; slot 0 is the
    // RecyclerView root.
    super(bindingComponent, root, 1, (RecyclerView) bindings[0]);

    this.listView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final SubCategoryViewModel viewModel = this.mViewModel;

    ArrayList categoryItems = null;

    if ((dirtyFlags & 0x7L) != 0) {
      LiveData subCategoriesLiveData = null;
      if (viewModel != null) {
        subCategoriesLiveData = viewModel.getCategoryItems();
      }
      // Reregistering on each pass moves observation to the current model's LiveData; a null model
      // registers null, and the list then gets null items.
      updateLiveDataRegistration(0, subCategoriesLiveData);
      // A LiveData with no value yet also yields null for setItems.
      categoryItems = subCategoriesLiveData != null ? (ArrayList) subCategoriesLiveData.getValue() : null;
    }

    if ((dirtyFlags & 0x7L) != 0) {
      RecyclerBindings.setItems(this.listView, categoryItems, true);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x4L;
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only ID 0 is ever registered; other IDs return false and schedule no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSubCategories((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSubCategories(LiveData object,
      int fieldId) {
    // fieldId 0 means the LiveData value itself changed; returning true schedules the rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 55 is the view-model variable ID, the same one HeartChargeBinding accepts.
    if (55 == variableId) {
      setViewModel((SubCategoryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SubCategoryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

}
