/*
 * Binds one StatusListViewModel to a message text view and a RecyclerView. The model and four
 * observable fields read from it each get a local slot, so a change in any of them sets its own
 * dirty bit; setViewModel registers the model in slot 4. executeBindings takes and clears the bits
 * and re-reads only the fields whose bit, the model bit or the full bit is set. It re-registers
 * each field it reads so the listener follows the current object, then writes the text,
 * visibility, spacing and bottom margin.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a StatusListViewModel. Slots 0 to 4 map to bits 0x1 to 0x10; bit 0x20 is full
 * invalidation.
 */
public class UserTarotItemBindingImpl extends UserTarotItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id, so all three slots are found through the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public UserTarotItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: the root, the message text and the card list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserTarotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.messageView.setTag(null);
        this.cardList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings, so everything rebinds.
                mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. The handler methods are declared in a different order; the bit
        // each one sets is what counts.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((app.card.StatusListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField Title, int fieldId) {
        // Only fieldId 0, a change to the whole observable, is handled; any other id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model change sets 0x10, which falls inside every read mask, so all four fields are
     * fetched again.
     */
    private boolean onChangeViewModel(app.card.StatusListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 must match the id passed to notifyPropertyChanged in setViewModel.
        if (55 == variableId) {
            setViewModel((app.card.StatusListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.card.StatusListViewModel ViewModel) {
        // Registers before storing, so changes on the new model set bit 0x10.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so changes raised during binding stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCheckedGet = false;
        // The model may be null; then every field stays null and each boolean stays false, so the
        // views get null text and false for the visibility, spacing and margin inputs.
        app.card.StatusListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelExpandedGet = false;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelExpanded = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        androidx.databinding.ObservableField viewModelTitle = null;

        // 0x3f covers all six bits, so this outer test skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x32 = checked, the model and invalidation.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelChecked = viewModel.getShowTail();
                        }
                        // A null argument clears slot 1, so the previous field stops reporting
                        // changes.
                        updateRegistration(1, viewModelChecked);


                        if (viewModelChecked != null) {
                            // read viewModel.checked.get()
                            viewModelCheckedGet = viewModelChecked.get();
                        }
                }
                // 0x31 = title, the model and invalidation. A missing title is passed as null to
                // setText.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getDateText();
                        }
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                        }
                }
                // 0x38 = expanded, the model and invalidation.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.getGrouped();
                        }
                        updateRegistration(3, viewModelExpanded);


                        if (viewModelExpanded != null) {
                            // read viewModel.expanded.get()
                            viewModelExpandedGet = viewModelExpanded.get();
                        }
                }
                // 0x34 = visible, the model and invalidation. A missing field gives false.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.getShowDivider();
                        }
                        updateRegistration(2, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            viewModelVisibleGet = viewModelVisible.get();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // This runs under the same 0x31 mask as the title read, so it never writes a value
            // that was not refreshed in this pass.
            adapters.TextBindingAdapter.setText(this.messageView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Example: invalidateAll sets 0x20; 0x20 & 0x34 is nonzero, so visibility is reapplied
            // with the freshly read value.
            app.binding2.ViewBindings.setViewVisibility(this.messageView, viewModelVisibleGet, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The expanded and checked states are applied to cardList separately. Each is
            // reapplied only when its own bit or a shared bit is set.
            app.card.StatusListViewModel.StatusBindingAdapter.applyHorizontalSpacing(this.cardList, viewModelExpandedGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            app.card.StatusListViewModel.StatusBindingAdapter.applyBottomMargin(this.cardList, viewModelCheckedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): checked
        flag 2 (0x4L): visible
        flag 3 (0x8L): expanded
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
