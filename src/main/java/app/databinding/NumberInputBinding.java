/*
 * Binds a layout that shows one string from an ObservableField in an EditText and across four
 * digit TextViews plus a divider view, and writes edits in the EditText back into that field.
 * setViewModel registers the field in observable slot 0 and sets bit 0x1 of mDirtyFlags,
 * onFieldChange sets the same bit when the field's value changes, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the lock and pushes the string into every view
 * when either bit is set. It attaches the inverse listener only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.user.custom.NumberInputView;

public class NumberInputBinding extends NumberInputViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 7 of the bindings array is found through this id rather than through a view tag,
        // so the constructor clears no tag on it.
        sViewsWithIds.put(R.id.linearLayout9, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstValue;
    @NonNull
    private final android.widget.TextView secondValue;
    @NonNull
    private final android.widget.TextView thirdValue;
    @NonNull
    private final android.widget.TextView fourthValue;
    @NonNull
    private final android.view.View divider;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, and bit 0x1
     * is added whenever the view model or its value changes.
     */
    private long mDirtyFlags = -1L;

    public NumberInputBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // The array has 8 slots: index 0 is the root, indices 1 to 6 are found through view tags,
        // and index 7 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NumberInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the view model field, is ever
        // registered.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
        );
        // Each view's tag is cleared once mapBindings has used it to place the view in the array.
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstValue = (android.widget.TextView) bindings[2];
        this.firstValue.setTag(null);
        this.secondValue = (android.widget.TextView) bindings[3];
        this.secondValue.setTag(null);
        this.thirdValue = (android.widget.TextView) bindings[4];
        this.thirdValue.setTag(null);
        this.fourthValue = (android.widget.TextView) bindings[5];
        this.fourthValue.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    /**
     * Marks the matching dirty flag when a registered observable reports a change.
     */

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableField<java.lang.String> ViewModel, int fieldId) {
        // An ObservableField reports fieldId 0 when set() replaces its value; any other id is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelGet = null;

        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModel = this.mViewModel;
        // Mask 0x3 covers both a value change (0x1) and invalidation (0x2); with a null view model
        // the string stays null and every view receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            if(viewModel != null) {
                // read viewModel.get()
                viewModelGet = viewModel.get();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.editText, viewModelGet);
            // The last argument is the character position handed to setDigit, running from 0 for
            // firstValue to 3 for fourthValue.
            NumberInputView.Bindings.setDigit(this.firstValue, viewModelGet, 0);
            NumberInputView.Bindings.setDigit(this.secondValue, viewModelGet, 1);
            NumberInputView.Bindings.setDigit(this.thirdValue, viewModelGet, 2);
            NumberInputView.Bindings.setDigit(this.fourthValue, viewModelGet, 3);
            NumberInputView.Bindings.setDivider(this.divider, viewModelGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on full invalidation (0x2), so the listener is attached on the first pass
            // and not again on each value change.
            TextBindingAdapter.setTextWithListener(this.editText, null, null, null, inverseBindingListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings pass clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 42 is accepted; any other id returns false and changes nothing.
        if (42 == variableId) {
            setViewModel((ObservableField<java.lang.String>) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ObservableField<java.lang.String> ViewModel) {
        // Moves the change listener from any previous field to this one, so later set() calls
        // reach onFieldChange with localFieldId 0; a null argument only drops the old
        // registration.
        updateRegistration(0, ViewModel);

        this.mViewModel = ViewModel;

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    // Inverse binding: writes the edited text back into viewModel
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // editText.getText()
            java.lang.String callbackArg_0 = TextBindingAdapter.getText(NumberInputBinding.this.editText);
            // viewModel
            ObservableField<java.lang.String> viewModel = NumberInputBinding.this.mViewModel;

            // With no view model the edited text is dropped; with one, set() fires onFieldChange,
            // which sets bit 0x1 so the next pass writes the new string into every view.
            if (viewModel != null) {
                viewModel.set(callbackArg_0);
            }
        }
    };
}
