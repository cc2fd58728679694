/*
 * Binds one selectable type button to a TypeQuickViewModel. The button text follows the model's
 * typeName field, its selection style follows the selected field, and a click calls
 * submitSelection on the model. setMatchingType registers the model in slot 1, and each binding
 * pass registers the two inner fields in slots 0 and 2, so a change to any of them reaches
 * onFieldChange, sets one dirty bit and requests a pass. That pass re-reads only the groups whose
 * bits are set. The synchronized blocks guard mDirtyFlags, which the setter, the field callbacks
 * and the pass all share.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding for a single select button. It listens to the view model, its typeName field
 * and its selected field, and sends button clicks back through ClickHandler.
 */
public class QuickMatchingTypeItemBindingImpl extends QuickMatchingTypeItemBinding implements click.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Dirty bits: 0x1 is typeName, 0x2 is the view model, 0x4 is selected, and 0x8 means a full
     * rebind. The constructor's invalidateAll replaces the -1 start value before any binding pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public QuickMatchingTypeItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two binding slots: the root layout at 0 and the button at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private QuickMatchingTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0, 1 and 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
              , (android.widget.Button) bindings[1]
              );
        // The button reaches this class through the superclass as selectButton, and its layout tag
        // is cleared so the marker does not stay on the view.
        this.selectButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new click.ClickHandler(this, 1);
        // invalidateAll runs last because the pass it requests reads selectButton and
        // clickListener, which must already be assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set here. Every mask in executeBindings includes 0x8, so one full
                // pass runs every step, including attaching the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the 0x8 set by invalidateAll, counts as pending until
            // executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 55 is routed to setMatchingType. Any other id returns false, so the caller
        // learns that this binding has no such variable.
        if (55 == variableId) {
            setMatchingType((app.matching.ui.TypeQuickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchingType(@Nullable app.matching.ui.TypeQuickViewModel MatchingType) {
        // Slot 1 is re-registered so that changes inside the new model set 0x2. Passing null drops
        // observation of the old model.
        updateRegistration(1, MatchingType);
        this.matchingType = MatchingType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's bindable matchingType are told about the swap, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is typeName, 1 is the model and
        // 2 is selected. A true return means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onViewModelChanged((app.matching.ui.TypeQuickViewModel) object, fieldId);
            case 2 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField MatchingType, int fieldId) {
        // Only fieldId 0 (a whole-object change) marks dirty. Any other id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(app.matching.ui.TypeQuickViewModel MatchingType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean MatchingType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        // The model is read once into a local, so the whole pass works on one instance even if
        // setMatchingType runs again.
        app.matching.ui.TypeQuickViewModel matchingType = this.matchingType;
        androidx.databinding.ObservableField matchingTypeTypeName = null;
        androidx.databinding.ObservableBoolean selectedGet = null;
        boolean selected = false;

        // Example: when only selected changes, dirtyFlags is 0x4. 0x4 & 0xb is 0, so the title is
        // neither read nor set, while 0x4 & 0xe is nonzero, so the selection style is applied
        // again.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x1, 0x2 and 0x8: the title is read again when typeName, the model or a full
            // rebind is pending.
            if ((dirtyFlags & 0xbL) != 0) {
                if (matchingType != null) {
                    // read matchingType.typeName
                    matchingTypeTypeName = matchingType.getTypeName();
                }
                // This runs even when the value is null, so the slot stops observing an old
                // typeName field after the model is replaced or cleared.
                updateRegistration(0, matchingTypeTypeName);

                if (matchingTypeTypeName != null) {
                    // read matchingType.typeName.get()
                    titleGet = (java.lang.String) matchingTypeTypeName.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8. With a null model or field, selected stays false.
            if ((dirtyFlags & 0xeL) != 0) {
                if (matchingType != null) {
                    // read matchingType.selected
                    selectedGet = matchingType.getSelected();
                }
                // Slot 2 follows the current selected field, or is cleared when the model is null.
                updateRegistration(2, selectedGet);

                if (selectedGet != null) {
                    // read matchingType.selected.get()
                    selected = selectedGet.get();
                }
            }
        }
        // The listener is attached only on a full rebind, since clickListener is final and never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.selectButton.setOnClickListener(clickListener);
        }
        // titleGet stays null when the model or typeName is missing, and that null goes to
        // setText.
        if ((dirtyFlags & 0xbL) != 0) {
            adapters.TextBindingAdapter.setText(this.selectButton, titleGet);
        }
        // Each apply mask repeats its read mask, so a value is written only in a pass that also
        // computed it.
        if ((dirtyFlags & 0xeL) != 0) {
            app.matching.ui.BaseQuickMatchingViewModel.SelectionStyler.applySelectionToButton(this.selectButton, selected);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        app.matching.ui.TypeQuickViewModel matchingType = this.matchingType;
        // matchingType != null
        boolean matchingTypeJavaLangObjectNull = false;



        matchingTypeJavaLangObjectNull = (matchingType) != (null);
        // A click with no model bound does nothing.
        if (matchingTypeJavaLangObjectNull) {


            // This runs only with a bound model. sourceId is never checked, so every click from
            // this listener takes this path.
            matchingType.submitSelection();
        }
    }
}
