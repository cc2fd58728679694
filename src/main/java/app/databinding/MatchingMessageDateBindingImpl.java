/*
 * Binds a date label to a LabelViewModel. The view model is registered in slot 1 and its
 * getFormattedDate ObservableField in slot 0, and a change in either sets a dirty bit and requests
 * a rebind. executeBindings takes a snapshot of the bits, re-reads the field from the current view
 * model, moves the slot 0 registration to it and writes the string into dateView. setItem is the
 * entry point, called directly or through setVariable with id 55.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.matching.ui.LabelViewModel;

/**
 * Binds a single text label to the observable text of a LabelViewModel.
 */
public class MatchingMessageDateBindingImpl extends MatchingMessageDateBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects only the tagged
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;
    // variables
    private long mDirtyFlags = -1L;

    public MatchingMessageDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 entries: index 0 is the root LinearLayout and index 1 is dateView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MatchingMessageDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed slots: 0 is the text ObservableField and 1 is the view model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        // The container keeps no bindings. Its tag is cleared only so the mapping tag is not left
        // on it.
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first bind sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is full invalidate; 0x1 is a text change and 0x2 is a view model change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value -1L counts as pending until the first bind clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 sets the item. Any other id returns false, so the caller knows it was not taken.
        if (55 == variableId) {
            setItem((LabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LabelViewModel Item) {
        // Registering the view model lets its property changes set bit 0x2 through
        // onChangeLabelViewModel.
        updateRegistration(1, Item);
        // The field is written after registration and before the dirty bit, so the rebind reads
        // the new model.
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This notifies listeners on this binding of property 55, then requests a rebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1 :
                return onChangeLabelViewModel((LabelViewModel) object, fieldId);
            case 0 :
                // The cast is unchecked; slot 0 is only ever registered with
                // labelViewModel.getFormattedDate().
                return onChangeLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelText(androidx.databinding.ObservableField<java.lang.String> LabelViewModelText, int fieldId) {
        // fieldId 0 is the whole-object change id that ObservableField reports from set. Other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelViewModel(LabelViewModel LabelViewModel, int fieldId) {
        // Only whole-object notifications from the view model mark 0x2. A change reported under a
        // specific property id is ignored here.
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
        synchronized(this) {
            // The bits are taken and zeroed under the lock, so a change during this pass sets them
            // again and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // LabelViewModelText != null ? LabelViewModelText.get() : null
        java.lang.String labelViewModelTextJavaLangObjectNullLabelViewModelTextGetNull = null;
        // LabelViewModelText.get()
        java.lang.String labelViewModelTextGet = null;
        // LabelViewModelText != null
        boolean labelViewModelTextJavaLangObjectNull = false;
        // LabelViewModel
        LabelViewModel labelViewModel = this.mViewModel;
        // LabelViewModelText
        androidx.databinding.ObservableField<java.lang.String> labelViewModelText = null;

        // Any dirty bit re-reads the text. A new view model or a full invalidate also moves the
        // slot 0 registration to the current field.
        if ((dirtyFlags & 0x7L) != 0) {
                if (labelViewModel != null) {
                    // read LabelViewModel.getFormattedDate()
                    labelViewModelText = labelViewModel.getFormattedDate();
                }
                // Registering null when there is no view model or no field unregisters the old
                // field, so stale text changes stop triggering rebinds.
                updateRegistration(0, labelViewModelText);


                // read LabelViewModelText != null
                labelViewModelTextJavaLangObjectNull = (labelViewModelText) != (null);


                // get is called only when the field is present. Otherwise labelViewModelTextGet
                // stays null.
                if((labelViewModelText) != (null)) {
                        // read LabelViewModelText.get()
                        labelViewModelTextGet = labelViewModelText.get();
                }


                // read LabelViewModelText != null ? LabelViewModelText.get() : null
                labelViewModelTextJavaLangObjectNullLabelViewModelTextGetNull = ((labelViewModelTextJavaLangObjectNull) ? (labelViewModelTextGet) : (null));
        }
        // Example: a text change sets only 0x1. Because 0x1 & 0x7 is nonzero, both blocks run and
        // the current text is read again and set.
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing view model or field sets the text to null and clears the label.
            TextViewBindingAdapter.setText(this.dateView, labelViewModelTextJavaLangObjectNullLabelViewModelTextGetNull);
        }
    }
}
