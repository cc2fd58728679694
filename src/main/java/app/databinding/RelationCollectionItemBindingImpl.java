/*
 * Binds one relation collection row to a RelationBaseViewModel. setItem stores the model,
 * registers it as observable slot 1 and requests a rebind, while onFieldChange turns change
 * reports from slot 0 and slot 1 into dirty bits that executeBindings consumes. The click callback
 * is attached to image only on a full rebind (bit 0x4), and the image load runs whenever any of
 * the three bits is set.
 */
package app.databinding;

import android.view.View;

import app.relationreports.RelationBaseViewModel;

public class RelationCollectionItemBindingImpl extends RelationCollectionItemBinding implements click.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public RelationCollectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RelationCollectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new click.ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * 1 << 1 is 0x2, the same bit onChangeViewModel sets, so a new item and a change inside the
     * item lead to the same rebind.
     */
    private static final int REBIND_CATEGORY_1 = 1 << 1;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffl;



    public void setItem(RelationBaseViewModel value) {
        this.mItem = value;
        // Watches the new model in slot 1, so its change reports reach onChangeViewModel.
        updateRegistration(1, value);
        synchronized(this) {
            mDirtyFlags |= REBIND_CATEGORY_1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (55 == variableId) {
                this.setItem(((app.relationreports.RelationBaseViewModel) variable));
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText(((androidx.databinding.ObservableField) variable), fieldId);
            case 1:
                return onChangeViewModel(((app.relationreports.RelationBaseViewModel) variable), fieldId);
        }
        return false;
    }

    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        // Only field id 0 marks the row dirty; any other field id returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(app.relationreports.RelationBaseViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 is any of the three bits, so every pass that does work goes through this step.
        if ((dirtyFlags & 0x7l) != 0) {

                updateRegistration(0, (androidx.databinding.Observable) null);
        }
        // 0x4 is set only by invalidateAll, so the click listener is attached on the first pass
        // and after a full rebind, not when the item changes.
        if ((dirtyFlags & 0x4l) != 0) {

            this.image.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7l) != 0) {

            app.binding2.ViewBindings.loadImageArgb(this.image, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets only 0x4, which still passes both 0x7 checks, so it redoes every
            // step.
            mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
    }
}
