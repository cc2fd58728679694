/*
 * Generated data-binding implementation for a plus-button item. setViewModel or setVariable stores
 * a SelectableAddButton, sets dirty bit 0x1 and requests a rebind. executeBindings reads
 * isSelected and passes it to BirthDayBottomViewHolder.BindingAdapters.setPlusIcon. Nothing is
 * observed, so a change of selection on the same view model is seen only after setViewModel or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import profile.viewholder.BirthDayBottomViewHolder;

/**
 * Binds one add-button row: the only view it updates is the image, through the view holder's
 * plus-icon adapter, driven by the view model's shown state.
 */
public class BirthdayBottomListPlusItemBindingImpl extends BirthdayBottomListPlusItemBinding {

    /**
     * Both null: no included layouts and no views found by id, so mapBindings fills both slots
     * from layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout mRoot;
    private final android.widget.ImageView mImageView;

    @Override
    public void setViewModel(com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel.SelectableItem.SelectableAddButton viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 marks the view model as changed so the next executeBindings pass reads isSelected
            // again.
            mDirtyFlags |= 1L;
        }
        // 34 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public BirthdayBottomListPlusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views: index 0 is the root frame and index 1 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BirthdayBottomListPlusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable is ever registered.
        super(bindingComponent, root, 0
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.mRoot.setTag(null);
        this.mImageView = (android.widget.ImageView) bindings[1];
        this.mImageView.setTag(null);
        setRootTag(root);
        // Called last, so both view fields are set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, but bit 1 alone still
                // passes the mask of 3, so a full rebind follows.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of another type throws ClassCastException in the
        // cast.
        if (34 == variableId) {
            setViewModel((com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel.SelectableItem.SelectableAddButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has only an empty default, so every local field id falls through to false.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setViewModel during this pass
            // sets a fresh bit and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShown = false;
        // Read once, so this pass uses a single view model even if the field changes meanwhile.
        com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel.SelectableItem.SelectableAddButton viewModel = this.mViewModel;

        // Mask 3 covers the view model bit and the full-invalidate bit, so either one triggers a
        // read of isSelected.
        if ((dirtyFlags & 3) != 0) {


            // With a null view model, isSelected stays false and the icon is bound as not shown.
            if (viewModel != null) {
                // read viewModel.isSelected()
                viewModelIsShown = viewModel.isSelected();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            // This runs only after all reads are done, so the view is never touched midway through
            // computing values.
            BirthDayBottomViewHolder.BindingAdapters.setPlusIcon(this.mImageView, viewModelIsShown);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
