/*
 * Binds a character button to a CharacterItemViewModel through three observable slots: 0 the
 * display-text field, 1 the model and 2 the selected flag. onFieldChange turns a change on slot n
 * into dirty bit 1 << n, setViewModel sets 0x2 and invalidateAll sets 0x8, and each then requests
 * a rebind. executeBindings takes and clears the bits under the lock and re-reads and re-registers
 * the fields the bits cover. It then writes the button text and selected state, and on a full
 * rebind the click listener. Clicks come back through ClickHandler to onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.dormant.CharacterItemViewModel;
import adapters.TextBindingAdapter;
import click.ClickHandler;

/**
 * Binds a character button: text and selected state come from observables on the model, and clicks
 * call onSelectClick.
 */
public class CharacterItemBindingImpl extends CharacterItemBinding
    implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Callback id 1. It is attached only when bit 0x8 is set, which means after invalidateAll.
     */
    private final android.view.View.OnClickListener mCallback1;

    public CharacterItemBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // Two view slots, root and button; this differs from the three observable registrations
        // passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CharacterItemBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Three observable slots, matching the three cases in onFieldChange and the slots passed
        // to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // The initial full invalidate first attaches the click listener and fills in the text and
        // selection.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one raised while a bind is running.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8 alone. 0x8 lies in both the 0xb and 0xe masks, so
            // everything is still rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField) object, fieldId);
            case 1 :
                return onViewModelChanged((CharacterItemViewModel) object, fieldId);
            case 2 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        // Unknown slots are reported as unhandled.
        return false;
    }

    private boolean onTextChanged(ObservableField Text, int fieldId) {
        // Only field id 0, the whole-object notification, sets a bit here and in the two handlers
        // below. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(CharacterItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean Selected,
        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the only accepted variable id. Other ids return false and leave the binding
        // unchanged.
        if (55 == variableId) {
            setViewModel((CharacterItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacterItemViewModel ViewModel) {
        // Slot 1 observes the model itself; changing it marks 0x2, which refreshes both text and
        // selection.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a change that lands mid-pass sets a fresh bit
        // for the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the model, so the null checks and getters in this pass all see one
        // instance.
        CharacterItemViewModel viewModel = this.mViewModel;
        boolean androidDatabindingObservableGetSelected = false;
        ObservableBoolean viewModelSelected = null;
        java.lang.String androidDatabindingObservableGetText = null;

        // 0xf is all four bits, so no field is read when none is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb covers text, model and initial, so a selection-only change (0x4) leaves the text
            // alone.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField viewModelText;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getDisplayText();
                } else {
                    viewModelText = null;
                }
                // Re-registering slot 0 moves the observer to the new text field, or drops it when
                // null.
                updateRegistration(0, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.get()
                    androidDatabindingObservableGetText = (String) viewModelText.get();
                } else {
                    androidDatabindingObservableGetText = null;
                }
            } else {
                androidDatabindingObservableGetText = null;
            }
            // 0xe covers model, selected and initial; a text-only change (0x1) skips the selection
            // update.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
                // Re-registered even when null, which drops the listener on the previous model's
                // selected flag.
                updateRegistration(2, viewModelSelected);

                // With no model or no selected field, selection binds as false.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    androidDatabindingObservableGetSelected = viewModelSelected.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation (0x8); model swaps keep the same handler.
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: a text change sets 0x1. 0xb & 0x1 is non-zero, so the text is written; 0xe
            // & 0x1 is zero, so bindSelected is skipped.
            TextBindingAdapter.setText(this.button, androidDatabindingObservableGetText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Guarded by the same 0xe mask as the read above, so the value passed is always the
            // one read in this pass.
            CharacterItemViewModel.ButtonBindings.bindSelected(this.button, androidDatabindingObservableGetSelected);
        }
    }
    /**
     * The callback id is not read, since mCallback1 is the only ClickHandler.
     */
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel.onSelectClick(callbackArg_0)
        boolean viewModelJavaLangObjectNull = false;

        // A local copy so the null check and the call see one instance; with no model a click does
        // nothing.
        CharacterItemViewModel viewModel = this.mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSelectClick(callbackArg_0);
        }
    }
    /**
     * The all-ones start value is replaced with 0x8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
