/*
 * Connects the email sign-up layout to a LoginFormModel. Observable fields on the model and on its
 * policy-agree state are registered as local fields, and each change sets a bit in dirtyFlags.
 * executeBindings later reads the model and updates only the views whose bits are set. Text typed
 * into the email and password fields flows back into the model through two inverse listeners, and
 * the next button forwards clicks to the model's onSignInClick. The included toolbar and
 * policy-agree bindings are refreshed, invalidated and given the lifecycle owner along with this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.user.custom.PasswordEditText;
import com.evnetra.hellobot.utils.custom.ClearEditText;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.dormant.AuthFormViewModel;
import app.dormant.DormantAccountUiState;
import app.dormant.LoginFormModel;
import app.login.TermsLinkSpans;
import click.ClickHandler;

/**
 * Binding for the email signup screen.
 */
public class EmailSignUpBinding extends ActivityEmailSignupBinding implements ClickHandler.Listener {

    /**
     * Layout index 0 includes toolbar_with_back as binding slot 8, and index 1 includes
     * policy_agree_view as slot 9. The 11 is the slot count that is also passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the view_next id to slot 10, which the constructor hands to the superclass as a
     * LinearLayout with no binding expression.
     */
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    private final ProgressBar progressBar;
    /**
     * Created once in the constructor with id 1, and attached to nextButton only on a full
     * refresh.
     */
    private final View.OnClickListener clickListener;
    /**
     * Two-way listeners installed on the text fields during a full refresh; they copy edited text
     * back into the model's observable fields.
     */
    private InverseBindingListener emailCallback;
    private InverseBindingListener passwordCallback;
    /**
     * Bits 0x1 to 0x400 follow local field ids 0 to 10: 0x1 terms service, 0x2 email error, 0x4
     * terms privacy, 0x8 terms all, 0x10 email, 0x20 password error, 0x40 terms marketing, 0x80
     * loading, 0x100 the model itself, 0x200 password and 0x400 policy state. Bits 0x800 and
     * 0x1000 mark the two included bindings, and 0x2000 is the full-refresh bit. Every read and
     * write happens under synchronized(this).
     */
    private long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{8},
                new int[]{R.layout.toolbar_with_back});
        INCLUDES.setIncludes(1, new String[]{"policy_agree_view"}, new int[]{9},
                new int[]{R.layout.policy_agree_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_next, 10);
    }

    public EmailSignUpBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an 11-slot array using INCLUDES and VIEW_IDS; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setModel(LoginFormModel model) {
        // Slot 8 tracks the model object itself, so later notifications from the model reach
        // onFieldChange with id 8.
        updateRegistration(8, model);
        this.model = model;
        synchronized (this) {
            // 0x100 appears in every model-dependent mask (0x2102, 0x27dd, 0x2120, 0x2180, 0x2110,
            // 0x2300, 0x2500). A new model therefore refreshes every field but not the listeners
            // or toolbar title, which need 0x2000.
            dirtyFlags |= 0x100L;
        }
        // Announces variable 55 to property observers; setVariable accepts the same id.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated marks a new pass instead of being lost.
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String emailErrorValue = null;
        String emailFieldValue = null;
        boolean isFocused = false;
        String passwordFieldValue = null;
        String passwordErrorValue = null;
        boolean isEnabled = false;
        boolean isLoading = false;
        boolean isInvalid = false;
        boolean isEnabled2 = false;
        DormantAccountUiState uiState = null;
        ObservableField<String> emailErrorField = null;
        ObservableField<String> emailFieldState = null;
        ObservableBoolean emailFocusedField = null;
        ObservableField<String> passwordFieldState = null;
        ObservableField<String> passwordErrorField = null;
        ObservableBoolean enabledField2 = null;
        ObservableBoolean enabledField3 = null;
        ObservableBoolean enabledField = null;
        LoginFormModel formModel = this.model;

        // 0x27ff covers every bit except the two included bindings. A pass caused only by the
        // toolbar or policy view therefore skips all model reads.
        if ((mDirtyFlags & 0x27ffL) != 0L) {
            // The email error is re-read on a full refresh, a new model, or a change to the error
            // field itself (0x2).
            if ((mDirtyFlags & 0x2102L) != 0L) {
                emailErrorField = (formModel != null) ? formModel.getEmailError() : null;
                updateRegistration(1, emailErrorField);
                emailErrorValue = (emailErrorField != null) ? emailErrorField.get() : null;
            }

            // 0x27dd leaves out only the two error bits, so an error change alone does not re-read
            // text or terms flags. All values read here feed applyEnabled, so a change to any one
            // of them recomputes the button state.
            if ((mDirtyFlags & 0x27ddL) != 0L) {
                emailFieldState = (formModel != null) ? formModel.getEmail() : null;
                // isFocused is taken from getLoading() and drives both the enable rule and the
                // progress bar.
                emailFocusedField = (formModel != null) ? formModel.getLoading() : null;
                passwordFieldState = (formModel != null) ? formModel.getPassword() : null;
                uiState = (formModel != null) ? formModel.getPolicyAgreeViewModel() : null;

                updateRegistration(4, emailFieldState);
                updateRegistration(7, emailFocusedField);
                updateRegistration(9, passwordFieldState);
                updateRegistration(10, uiState);

                emailFieldValue = (emailFieldState != null) ? emailFieldState.get() : null;
                isFocused = (emailFocusedField != null) ? emailFocusedField.get() : false;
                passwordFieldValue = (passwordFieldState != null) ? passwordFieldState.get() : null;

                // The four terms flags come from the policy state and all stay false when it is
                // null. For example, with only getSignupTermsAll() true, isLoading becomes true
                // and isEnabled, isInvalid and isEnabled2 stay false.
                enabledField = (uiState != null) ? uiState.getSignupTermsService() : null;
                enabledField3 = (uiState != null) ? uiState.getSignupTermsPrivacy() : null;
                enabledField2 = (uiState != null) ? uiState.getSignupTermsAll() : null;
                ObservableBoolean enabledField4 = (uiState != null) ? uiState.getSignupTermsMarketing() : null;

                updateRegistration(0, enabledField);
                updateRegistration(2, enabledField3);
                updateRegistration(3, enabledField2);
                updateRegistration(6, enabledField4);

                isEnabled = (enabledField != null) ? enabledField.get() : false;
                isInvalid = (enabledField3 != null) ? enabledField3.get() : false;
                isLoading = (enabledField2 != null) ? enabledField2.get() : false;
                isEnabled2 = (enabledField4 != null) ? enabledField4.get() : false;
            }

            // Same pattern as the email error block, keyed on bit 0x20.
            if ((mDirtyFlags & 0x2120L) != 0L) {
                passwordErrorField = (formModel != null) ? formModel.getPasswordError() : null;
                updateRegistration(5, passwordErrorField);
                passwordErrorValue = (passwordErrorField != null) ? passwordErrorField.get() : null;
            }
        }

        // Work that does not depend on the model runs only on a full refresh: the click listener,
        // both text watchers and the toolbar title.
        if ((mDirtyFlags & 0x2000L) != 0L) {
            this.nextButton.setOnClickListener(clickListener);
            // Edits reach emailCallback, which writes into the model's email field. That set
            // notifies local field 4, marks 0x10 and schedules setText on this same view.
            TextBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailCallback);
            TextBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordCallback);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.signup_email_screen_title));
        }
        if ((mDirtyFlags & 0x27ddL) != 0L) {
            // All seven values are passed even when only one changed, because the rule inside
            // applyEnabled uses them together.
            LoginFormModel.applyEnabled(this.nextButton, emailFieldValue, passwordFieldValue, isLoading, isEnabled, isInvalid, isEnabled2, isFocused);
        }
        // Shows or hides the progress bar from the loading value on a full refresh, a new model or
        // a loading change (0x80).
        if ((mDirtyFlags & 0x2180L) != 0L) {
            ViewBindings.setViewVisibility(this.progressBar, isFocused, false);
        }
        if ((mDirtyFlags & 0x2102L) != 0L) {
            TermsLinkSpans.setErrorText(this.emailInputLayout, emailErrorValue);
        }
        // The text setters use narrower masks (0x2110 email, 0x2300 password) than the block that
        // read them. A terms flag change therefore recomputes the button without rewriting either
        // field.
        if ((mDirtyFlags & 0x2110L) != 0L) {
            TextBindingAdapter.setText(this.emailEditText, emailFieldValue);
        }
        if ((mDirtyFlags & 0x2300L) != 0L) {
            TextBindingAdapter.setText(this.passwordEditText, passwordFieldValue);
        }
        if ((mDirtyFlags & 0x2120L) != 0L) {
            TermsLinkSpans.setErrorText(this.passwordInputLayout, passwordErrorValue);
        }
        // Hands the policy state, possibly null, to the included view when that state or the model
        // changed.
        if ((mDirtyFlags & 0x2500L) != 0L) {
            this.policyAgreeView.setViewModel(uiState);
        }
        // The included bindings run their own pending updates on every pass, whatever this
        // binding's flags are.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.policyAgreeView);
    }

    private EmailSignUpBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 13 local fields match ids 0 to 12 handled in onFieldChange; the casts fix which view
        // each mapped slot becomes.
        super(bindingComponent, view, 13,
                (Button) bindings[6],
                (TextInputLayout) bindings[2],
                (ClearEditText) bindings[3],
                (PasswordEditText) bindings[5],
                (TextInputLayout) bindings[4],
                (ToolbarWithBackBinding) bindings[8],
                (PolicyAgreeViewBinding) bindings[9],
                (LinearLayout) bindings[10]);
        // Reads the current text and stores it in the model's email field; with a null model or a
        // null field, the edit is dropped.
        this.emailCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextBindingAdapter.getText(emailEditText);
                AuthFormViewModel formVm = model;
                if (formVm != null) {
                    ObservableField<String> emailFieldObs = formVm.getEmail();
                    if (emailFieldObs != null) {
                        emailFieldObs.set(text);
                    }
                }
            }
        };
        this.passwordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextBindingAdapter.getText(passwordEditText);
                AuthFormViewModel formVm = model;
                if (formVm != null) {
                    ObservableField<String> passwordFieldObs = formVm.getPassword();
                    if (passwordFieldObs != null) {
                        passwordFieldObs.set(text);
                    }
                }
            }
        };
        // All bits are set first; invalidateAll then narrows them to 0x2000, which every mask
        // treats as a full refresh.
        this.dirtyFlags = -1L;
        this.nextButton.setTag(null);
        this.emailInputLayout.setTag(null);
        this.emailEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.policyAgreeView);
        setRootTag(view);
        // onClick ignores the id, so any click routed through this listener triggers
        // onSignInClick.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so leftover bits are dropped; 0x2000 on its own satisfies
            // every mask in executeBindings.
            dirtyFlags = 0x2000L;
        }
        this.toolbar.invalidateAll();
        this.policyAgreeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in either included binding counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.policyAgreeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by local field id to the handler that sets the matching bit: id 0
        // sets 0x1, id 1 sets 0x2, and so on up to id 12, which sets 0x1000. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeBit1((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBit2((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBit4((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeBit8((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeBit16((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeBit32((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeBit64((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeBit128((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeBit256((LoginFormModel) object, fieldId);
            case 9:
                return onChangeBit512((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeBit1024((DormantAccountUiState) object, fieldId);
            case 11:
                return onChangeBit2048((ToolbarWithBackBinding) object, fieldId);
            case 12:
                return onChangeBit4096((PolicyAgreeViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Like every handler below, only fieldId 0 marks the bit; any other id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeBit1(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit2(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit4(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit8(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit16(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit32(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit64(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit128(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit256(LoginFormModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit512(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit1024(DormantAccountUiState uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x800 and 0x1000 appear in no mask in executeBindings. Toolbar or policy view changes
     * therefore update no views here directly; they only lead to a pass that ends in
     * executeBindingsOn.
     */
    private boolean onChangeBit2048(ToolbarWithBackBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBit4096(PolicyAgreeViewBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
        this.policyAgreeView.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 55 is accepted, the same id notified in setModel; a value of another
        // type fails the cast.
        if (55 != variableId) {
            return false;
        }
        setModel((LoginFormModel) value);
        return true;
    }

    @Override
    public final void onClick(int clickedId, View view) {
        // With no model set, the click does nothing.
        AuthFormViewModel targetModel = this.model;
        if (targetModel != null) {
            targetModel.onSignInClick(view);
        }
    }
}
