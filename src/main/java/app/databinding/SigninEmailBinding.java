/*
 * Drives the email sign-in screen by binding an AuthFormViewModel's observable email, password,
 * error texts and loading flag to two inputs, their layouts, a submit button and a forgot-password
 * text. Text typed by the user is written back into the view model. Each observable is registered
 * in a field slot numbered 0 to 6. onFieldChange routes a change to a handler that ORs bit 1<<slot
 * into dirtyFlags. executeBindings later reads and clears those bits and updates only the views
 * whose masks they hit. Two ClickHandler instances with ids 1 and 2 send clicks into onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.binding2.TextBindings;
import app.dormant.AuthFormViewModel;
import app.login.TermsLinkSpans;
import click.ClickHandler;

public class SigninEmailBinding
        extends ActivityEmailSigninBinding
        implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    static {
        // Nine slots: 0 is the root, 7 is the included toolbar_with_back, 8 is linearLayout4
        // registered by id, and the others are the form views read in the constructor.
        includes = new IncludedLayouts(9);
        final String[] array = {"toolbar_with_back"};
        final int[] array2 = {7};
        final int[] array3 = {R.layout.toolbar_with_back};
        SigninEmailBinding.includes.setIncludes(0, array, array2, array3);
        final SparseIntArray viewsWithIds2 = new SparseIntArray();
        (viewsWithIds = viewsWithIds2).put(R.id.linearLayout4, 8);
    }
    
    /**
     * Created once in the constructor and attached to the email input's text watcher during the
     * full-invalidation pass.
     */
    private InverseBindingListener nameListener;
    @NonNull
    private final View.OnClickListener forgetPasswordListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View.OnClickListener submitListener;
    private InverseBindingListener passwordListener;
    /**
     * Bits 0x1 to 0x40 equal 1<<slot for field slots 0 to 6 and 0x80 means full invalidation;
     * every bit is cleared at the start of executeBindings.
     */
    private long dirtyFlags;
    
    public SigninEmailBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, SigninEmailBinding.includes, SigninEmailBinding.viewsWithIds));
    }
    
    private SigninEmailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Array slots map to views as follows: 6 submit button, 8 container, 1 and 3 the email and
        // password layouts, 2 and 4 the inputs, 5 the forgot-password text and 7 the toolbar. The
        // 7 passed before them is the number of field slots, matching cases 0 to 6 in
        // onFieldChange.
        super(dataBindingComponent, view, 7, (Button)array[6], (LinearLayout)array[8], (TextInputLayout)array[1], (ClearEditText)array[2], (PasswordEditText)array[4], (TextInputLayout)array[3], (TextView)array[5], (ToolbarWithBackBinding)array[7]);
        // Copies the email input's text into the view model's email field and does nothing when
        // the model or that field is null. Setting the field notifies slot 1, which sets 0x2 and
        // schedules a rebind.
        this.nameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextBindingAdapter.getTextString(SigninEmailBinding.this.emailInput);
                final AuthFormViewModel viewModel = SigninEmailBinding.this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    final ObservableField<String> email = viewModel.getEmail();
                    if ((email != null ? 1 : 0) != 0) {
                        email.set(text);
                    }
                }
            }
        };
        // Works like nameListener for the password input, feeding the field watched in slot 6 (bit
        // 0x40).
        this.passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextBindingAdapter.getTextString(SigninEmailBinding.this.passwordInput);
                final AuthFormViewModel viewModel = SigninEmailBinding.this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    final ObservableField<String> password = viewModel.getPassword();
                    if ((password != null ? 1 : 0) != 0) {
                        password.set(text);
                    }
                }
            }
        };
        // All bits set until invalidateAll at the end narrows the flags to 0x80.
        this.dirtyFlags = -1L;
        // Clears the tags by which these views were located in the tree.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.errorText.setTag(null);
        this.setContainedBinding(this.toolbarBinding);
        this.setRootTag(view);
        // Click ids 1 and 2 must match the branches in onClick.
        this.forgetPasswordListener = new ClickHandler(this, 1);
        this.submitListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }
    
    /**
     * Slot 2 is the included toolbar; its bit 0x4 appears in no view mask in executeBindings, so
     * only the toolbar's own bindings rerun.
     */
    private boolean onChangeViewModelState(final ToolbarWithBackBinding toolbarWithBackBinding, final int n) {
        // Only property id 0 marks a bit; the other handlers follow the same rule.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }
    
    /**
     * Slot 5 is the view model itself; 0x20 is in every view mask, so a change here re-reads all
     * fields.
     */
    private boolean onChangeLoginViewModel(final AuthFormViewModel authFormViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 1 holds the email field; 0x2 refreshes the email text and the submit state.
     */
    private boolean onChangeEmailObservable(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0 is registered to the email error field in executeBindings; 0x1 refreshes only the
     * email layout's error.
     */
    private boolean onChangeNameObservable(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 4 is the loading flag; 0x10 only re-evaluates whether submit is enabled.
     */
    private boolean onChangeEnabledObservable(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 6 is the password field; 0x40 updates the password text and the submit state.
     */
    private boolean onChangePasswordObservable(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 3 is registered to the password error field; 0x8 refreshes only the password layout's
     * error.
     */
    private boolean onChangeSubmitObservable(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AuthFormViewModel formViewModel = this.mViewModel;
        String emailError;
        String email;
        boolean emailNotEmpty;
        String passwordError;
        ObservableField<String> passwordField;
        String password;
        // 0xFB is every bit except 0x4, so a change reported only by the toolbar skips all
        // view-model reads and leaves every value null.
        if ((dirtyFlags & 0xFBL) != 0x0L) {
            // 0xA1 is the full pass 0x80, a new view model 0x20 or an email error change 0x1.
            if ((dirtyFlags & 0xA1L) != 0x0L) {
                ObservableField<String> emailErrorField;
                if (formViewModel != null) {
                    emailErrorField = formViewModel.getEmailError();
                }
                else {
                    emailErrorField = null;
                }
                // Re-registering slot 0 on each such pass makes the current model's error field
                // the one being watched.
                this.updateRegistration(0, emailErrorField);
                if (emailErrorField != null) {
                    emailError = emailErrorField.get();
                }
                else {
                    emailError = null;
                }
            }
            else {
                emailError = null;
            }
            // 0xF2 holds every change that can alter the submit state: full pass, view model,
            // email 0x2, loading 0x10 and password 0x40.
            final long formDirty = dirtyFlags & 0xF2L;
            if (formDirty != 0x0L) {
                ObservableField<String> emailField;
                if (formViewModel != null) {
                    emailField = formViewModel.getEmail();
                }
                else {
                    emailField = null;
                }
                this.updateRegistration(1, emailField);
                if (emailField != null) {
                    email = emailField.get();
                }
                else {
                    email = null;
                }
                // A null email counts as length 0, so null and empty both give false.
                emailNotEmpty = (email != null ? email.length() : 0) > 0;
                if (formDirty != 0x0L) {
                    if (emailNotEmpty) {
                        // 0x800 and 0x400 exist only in the local copy, marking the email as
                        // non-empty or empty; they decide whether the password is checked below.
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            else {
                email = null;
                emailNotEmpty = false;
            }
            // 0xA8 is the full pass, a new view model or a password error change 0x8.
            if ((dirtyFlags & 0xA8L) != 0x0L) {
                ObservableField<String> passwordErrorField;
                if (formViewModel != null) {
                    passwordErrorField = formViewModel.getPasswordError();
                }
                else {
                    passwordErrorField = null;
                }
                this.updateRegistration(3, passwordErrorField);
                if (passwordErrorField != null) {
                    passwordError = passwordErrorField.get();
                }
                else {
                    passwordError = null;
                }
            }
            else {
                passwordError = null;
            }
            // 0xE0 is the full pass, a new view model or a password change 0x40; the same mask
            // decides whether the password input text is rewritten at the end.
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                if (formViewModel != null) {
                    passwordField = formViewModel.getPassword();
                }
                else {
                    passwordField = null;
                }
                this.updateRegistration(6, passwordField);
                if (passwordField != null) {
                    password = passwordField.get();
                }
                else {
                    password = null;
                }
            }
            else {
                passwordField = null;
                password = null;
            }
        }
        else {
            emailError = null;
            email = null;
            passwordError = null;
            passwordField = null;
            password = null;
            emailNotEmpty = false;
        }
        boolean fieldsFilled;
        // The password field is fetched again because a change to only email or loading leaves
        // passwordField null from the branch above.
        if ((dirtyFlags & 0x800L) != 0x0L) {
            if (formViewModel != null) {
                passwordField = formViewModel.getPassword();
            }
            this.updateRegistration(6, passwordField);
            if (passwordField != null) {
                password = passwordField.get();
            }
            // With a non-empty email, a password of at least one character is required. For
            // example, email a@b with an empty password gives false.
            fieldsFilled = (password != null ? password.length() : 0) > 0;
        }
        else {
            fieldsFilled = false;
        }
        final long formDirty = dirtyFlags & 0xF2L;
        if (formDirty != 0x0L) {
            // An empty email forces false even though the password was never examined.
            if (!emailNotEmpty) {
                fieldsFilled = false;
            }
            if (formDirty != 0x0L) {
                if (fieldsFilled) {
                    // 0x200 means both fields are filled and leads to the loading check; 0x100
                    // marks the opposite and is not read again.
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            fieldsFilled = false;
        }
        // Submit is enabled only when both fields are non-empty and the loading flag is off.
        boolean submitEnabled;
        if ((dirtyFlags & 0x200L) != 0x0L) {
            ObservableBoolean loading;
            if (formViewModel != null) {
                loading = formViewModel.getLoading();
            }
            else {
                loading = null;
            }
            // Loading is registered only on this path. For example, email a@b, password pw and
            // loading false give true; flipping loading to true sets 0x10 and the next pass gives
            // false.
            this.updateRegistration(4, loading);
            submitEnabled = !(loading != null ? loading.get() : false);
        }
        else {
            submitEnabled = false;
        }
        final long enabledDirty = dirtyFlags & 0xF2L;
        // False whenever no submit-related bit is dirty or a field is empty, so the value below is
        // final.
        if (enabledDirty == 0x0L || !fieldsFilled) {
            submitEnabled = false;
        }
        // When no submit-related bit is dirty the button keeps its current enabled state.
        if (enabledDirty != 0x0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // 0x80 comes only from invalidateAll, so listeners, text watchers, the highlighted
        // forgot-password label and the toolbar title are applied once per full invalidation, not
        // on each field change.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            this.submitButton.setOnClickListener(this.submitListener);
            // These watchers call nameListener and passwordListener on each edit, carrying typed
            // text back into the view model.
            TextBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.nameListener);
            TextBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
            this.errorText.setOnClickListener(this.forgetPasswordListener);
            final TextView errorText = this.errorText;
            TextBindings.setHighlightedText(errorText, errorText.getResources().getString(R.string.email_signin_screen_label_forget_password), this.errorText.getResources().getString(R.string.email_signin_screen_label_forget_password_point), null, true, true);
            this.toolbarBinding.setTitle(this.getRoot().getResources().getString(R.string.signin_email_screen_title));
        }
        if ((dirtyFlags & 0xA1L) != 0x0L) {
            // A null error, which is what an absent view model yields, is passed on to
            // TermsLinkSpans.setErrorText as is.
            TermsLinkSpans.setErrorText(this.emailLayout, emailError);
        }
        if ((dirtyFlags & 0xA2L) != 0x0L) {
            // Runs only for 0x80, 0x20 or 0x2, so an error or loading change never rewrites the
            // email text.
            TextBindingAdapter.setText(this.emailInput, email);
        }
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            TextBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 0xA8L) != 0x0L) {
            TermsLinkSpans.setErrorText(this.passwordLayout, passwordError);
        }
        // Runs last so the toolbar's pending bindings, including the title set in the 0x80 block,
        // are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending toolbar work counts as pending for this binding too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone satisfies every view mask, so the next pass rewrites all views and reruns
            // the one-time setup block.
            this.dirtyFlags = 128L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The case number is the field slot: 0 email error, 1 email, 2 toolbar, 3 password error,
        // 4 loading, 5 view model, 6 password.
        switch (n) {
            default: {
                return false;
            }
            case 6: {
                return this.onChangePasswordObservable((ObservableField<String>)o, n2);
            }
            case 5: {
                return this.onChangeLoginViewModel((AuthFormViewModel)o, n2);
            }
            case 4: {
                return this.onChangeEnabledObservable((ObservableBoolean)o, n2);
            }
            case 3: {
                return this.onChangeSubmitObservable((ObservableField<String>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelState((ToolbarWithBackBinding)o, n2);
            }
            case 1: {
                return this.onChangeEmailObservable((ObservableField<String>)o, n2);
            }
            case 0: {
                return this.onChangeNameObservable((ObservableField<String>)o, n2);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        // Id 1 comes from the forgot-password text and calls onPasswordResetClick; id 2 comes from
        // the submit button and calls onSignInClick; with no view model a click does nothing.
        if (n != 1) {
            if (n == 2) {
                final AuthFormViewModel authFormViewModel = this.mViewModel;
                if ((authFormViewModel != null ? 1 : 0) != 0) {
                    authFormViewModel.onSignInClick(view);
                }
            }
        }
        else {
            final AuthFormViewModel authFormViewModel2 = this.mViewModel;
            if ((authFormViewModel2 != null ? 1 : 0) != 0) {
                authFormViewModel2.onPasswordResetClick(view);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only id 55 is accepted and routed to setViewModel; any other id returns false without
        // side effects.
        if (55 == n) {
            this.setViewModel((AuthFormViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(@Nullable final AuthFormViewModel formViewModel) {
        // Registers the new model in slot 5 before storing it, so its property changes set 0x20
        // from now on in place of the previous model's.
        this.updateRegistration(5, formViewModel);
        this.mViewModel = formViewModel;
        synchronized (this) {
            // 0x20 alone makes the next pass re-read every field of the new model.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(55);
        // Schedules executeBindings to run later rather than running it now.
        super.requestRebind();
    }
}
