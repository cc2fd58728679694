/*
 * Binds a reset-password screen whose root LinearLayout holds an included back toolbar, a
 * TextInputLayout, a ClearEditText and a button, all driven by an EditTextViewModel. Observable
 * changes and setViewModel set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits and refreshes only the views they affect. Typed text flows back through
 * inputWatcher into the field from getEmail, and button clicks reach onClickSubmit. The included
 * toolbar binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.ClearEditText;

import adapters.TextBindingAdapter;
import app.dormant.EditTextViewModel;
import app.login.TermsLinkSpans;
import com.evnetra.hellobot.generated.callback.OnClickListener;

public class ResetPasswordBindingImpl extends ResetPasswordBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: slot 0, the root, includes the toolbar_with_back layout, whose
        // binding fills slot 4. sViewsWithIds is null because no extra views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {4}, new int[] {R.layout.toolbar_with_back});
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    // writes the edit text's content back into the view model
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String editTextAndroidTextAttrChanged = TextBindingAdapter.textOf(editText);
            boolean viewModelJavaLangObjectNull = false;
            EditTextViewModel viewModel = mViewModel;
            ObservableField viewModelPassword = null;

            // The edit is dropped when there is no view model or its getEmail field is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getEmail();

                boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(editTextAndroidTextAttrChanged);
                }
            }
        }
    };

    // bit flags of the bindings that have to be evaluated again
    private long mDirtyFlags = -1L;

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-element array in the slot order that the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (Button) bindings[3]
            , (ClearEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (ToolbarWithBackBinding) bindings[4]
            );
        this.button.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // invalidate flag to cause a re-bind
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning just 0x20 is enough because every mask tested in executeBindings
                // contains it, so every dependent view refreshes. The toolbar is invalidated as
                // well because executeBindings runs it.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 55 is recognised, and it must carry an EditTextViewModel or the cast throws. Any
        // other id returns false so the caller knows nothing was set.
        if (55 == variableId) {
            setViewModel((EditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EditTextViewModel ViewModel) {
        // Moves local slot 4 from the old view model to this one, or to nothing when null, so
        // later changes arrive through onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 error field, 1 getEmail field, 2
        // toolbar, 3 enabled flag, 4 view model. True asks for a rebind, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((ObservableField) object, fieldId);
            case 1 :
                return onChangePassword((ObservableField) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 3 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((EditTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmail(ObservableField EmailField, int fieldId) {
        // Each onChange handler reacts only to field id 0, the whole-object change that set on an
        // ObservableField or ObservableBoolean reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(ObservableField PasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean EnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EditTextViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views update
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledGet = false;
        boolean FieldValid = false;
        ObservableField emailField = null;
        java.lang.String adapter = null;
        java.lang.String androidTextAttrChanged = null;
        ObservableBoolean enabled = null;
        ObservableField passwordField = null;

        EditTextViewModel viewModel = mViewModel;

        // 0x3b holds every bit that can change the error, the text or the button, so a
        // toolbar-only change (0x4) skips this block.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        emailField = viewModel.getEmailError();
                    } else {
                        emailField = null;
                    }
                // Re-registering slot 0 moves observation to whatever error field the current view
                // model returns, or to none.
                updateRegistration(0, emailField);


                if (emailField != null) {
                    adapter = (java.lang.String) emailField.get();
                }
            }
            // 0x3a includes 0x8, so a change of the enabled flag re-reads the text to rebuild the
            // button state.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        passwordField = viewModel.getEmail();
                    } else {
                        passwordField = null;
                    }
                updateRegistration(1, passwordField);


                if (passwordField != null) {
                    androidTextAttrChanged = (java.lang.String) passwordField.get();
                }
                int androidTextAttrChangedJavaLangIntegerLength = 0;


                // Null text counts as length 0. "ab" gives length 2, FieldValid true and local bit
                // 0x80, while "" gives 0 and bit 0x40.
                androidTextAttrChangedJavaLangIntegerLength = ((androidTextAttrChanged) != null) ? (androidTextAttrChanged.length()) : (0);
                boolean androidTextJavaLangIntegerLength0 = (androidTextAttrChangedJavaLangIntegerLength) > (0);


                FieldValid = androidTextJavaLangIntegerLength0;

                if ((dirtyFlags & 0x3aL) != 0) {
                    if(FieldValid) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // the enabled state is only read while the input is not empty
        if ((dirtyFlags & 0x80L) != 0) {

                    if (viewModel != null) {
                        enabled = viewModel.getSubmitEnabled();
                    } else {
                        enabled = null;
                    }
                updateRegistration(3, enabled);


                if (enabled != null) {
                    enabledGet = enabled.get();
                }
        }
        // Because && binds tighter than ?:, the button is enabled only for non-empty text and a
        // true enabled flag. A null view model or a null flag leaves it disabled.
        boolean buttonEnabled = ((dirtyFlags & 0x3aL) != 0) && FieldValid ? enabledGet : false;
        if ((dirtyFlags & 0x3aL) != 0) {

            this.button.setEnabled(buttonEnabled);
        }
        // This runs only on a full rebind, so the click listener, inputWatcher and the toolbar
        // title are set once rather than on each field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(mCallback1);
            TextBindingAdapter.setTextWatcher(this.editText, null, null, null, inputWatcher);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.reset_password_screen_title));
        }
        // 0x32 leaves out 0x8, so an enabled-flag change re-reads the text without writing it back
        // into editText.
        if ((dirtyFlags & 0x32L) != 0) {

            TextBindingAdapter.setText(this.editText, androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no view model or no error field, adapter stays null and null is passed as the
            // error.
            TermsLinkSpans.setErrorText(this.inputLayout, adapter);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is not checked because mCallback1 is the only callback created here; a
        // click while no view model is set does nothing.
        boolean viewModelJavaLangObjectNull = false;
        EditTextViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickSubmit(callbackArg_0);
        }
    }

}
