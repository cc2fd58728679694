/*
 * Binds the email-input layout to a ValidatedInputViewModel, tracking changes as bits in
 * mDirtyFlags and applying only the affected parts on each binding pass. Observable changes reach
 * onFieldChange, setViewModel or invalidateAll, which set bits and request a rebind.
 * executeBindings then snapshots and clears the bits, re-reads the fields those bits cover, and
 * pushes text, keyboard, progress, error and submit-enabled state into the views. Edits flow back
 * through inputCallback into the model's input field, and submit clicks reach onSubmit via
 * onClick. The included toolbar binding receives the same lifecycle owner, invalidation and
 * binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.evnetra.hellobot.utils.custom.ClearEditText;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.dormant.ValidatedInputViewModel;
import app.login.TermsLinkSpans;
import click.ClickHandler;

public class EmailValidationBinding extends ActivityEmailInputBinding
        implements ClickHandler.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots. Slot 0 is the root, which includes the toolbar_with_back layout in
        // slot 5. Slots 6 to 8 are plain views found by ID, and slots 1 to 4 are the views found
        // by their binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{5}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.view_next, 8);
    }
    /**
     * Bit map: 0x1 is the slot-0 observable from isEnabled(), 0x2 the toolbar, 0x4 the input text,
     * 0x8 isError(), 0x10 isFocused(), 0x20 the view model itself and 0x40 a full refresh. The -1
     * start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final ProgressBar progressBar;
    private final View.OnClickListener mCallback24;


    public EmailValidationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EmailValidationBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 6
                , (Button) bindings[3]
                , (ClearEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (ToolbarWithBackBinding) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.emailLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Source id 1 is passed back to onClick; this binding has no other click source.
        this.mCallback24 = new ClickHandler(this, 1);
        // Sets the full-refresh bit, so the first binding pass wires the listeners and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every mask tested in executeBindings contains it. All
            // fields are therefore re-read and the one-time wiring runs again.
            mDirtyFlags = 64;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration. Each handler treats only a
        // whole-object notification (field id 0) as a change; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 2:
                return onChangeViewModelEmail((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIsValid((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsSending((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModel((ValidatedInputViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 appears in none of the masks in executeBindings. A toolbar change only keeps this
     * binding pending until executeBindingsOn runs the toolbar's own pass.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsValid(ObservableBoolean ViewModelIsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSending(ObservableBoolean ViewModelIsSending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ValidatedInputViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change flagged by another thread during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValidatedInputViewModel ViewModel = this.mViewModel;
        boolean ViewModelShowKeyboardGet;
        java.lang.String ViewModelEmailGet;
        boolean intGreaterThan0;
        java.lang.String errorText;
        ObservableBoolean ViewModelIsSending;
        boolean ViewModelIsSendingGet;

        // 0x7d covers every source bit except the toolbar's 0x2; with none of them set, all locals
        // take their empty defaults.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x61 covers a full refresh, the view model or slot 0. The observable returned by
            // isEnabled() is registered in slot 0 and its value drives toggleKeyboard; a null
            // model or observable gives false.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean ViewModelShowKeyboard = null;
                if (ViewModel != null) {
                    // read ViewModel.showKeyboard
                    ViewModelShowKeyboard = ViewModel.isEnabled();
                }
                updateRegistration(0, ViewModelShowKeyboard);
                if (ViewModelShowKeyboard != null) {
                    ViewModelShowKeyboardGet = ViewModelShowKeyboard.get();
                } else {
                    ViewModelShowKeyboardGet = false;
                }
            } else {
                ViewModelShowKeyboardGet = false;
            }

            // 0x74 also includes the isFocused() bit because the submit button's enabled state
            // depends on both the text and that flag. For example, text "ab" gives length 2 > 0
            // and sets 0x100, while null or empty text gives 0 and sets 0x80.
            if ((dirtyFlags & 0x74L) != 0) {
                ObservableField ViewModelEmail = null;
                if (ViewModel != null) {
                    // read ViewModel.email
                    ViewModelEmail = ViewModel.getInput();
                }
                updateRegistration(2, ViewModelEmail);
                if (ViewModelEmail != null) {
                    ViewModelEmailGet = (java.lang.String) ViewModelEmail.get();
                } else {
                    ViewModelEmailGet = null;
                }

                    // read (ViewModel.email == null) ? 0 : ViewModel.email.length() > 0
                    intGreaterThan0 = ((ViewModelEmailGet == null) ? 0 : ViewModelEmailGet.length()) > 0;
                // Only 0x100 is consulted later, where it routes the non-empty case into the
                // submit-enabled calculation.
                if ((dirtyFlags & 0x74L) != 0) {
                    if (intGreaterThan0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                ViewModelEmailGet = null;
                intGreaterThan0 = false;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean ViewModelShowError = null;
                if (ViewModel != null) {
                    // read ViewModel.showError
                    ViewModelShowError = ViewModel.isError();
                }
                updateRegistration(3, ViewModelShowError);
                boolean ViewModelShowErrorGet;
                if (ViewModelShowError != null) {
                    ViewModelShowErrorGet = ViewModelShowError.get();
                } else {
                    ViewModelShowErrorGet = false;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= ViewModelShowErrorGet ? 0x400L : 0x200L;
                }
                // errorText becomes the error string resource when isError() is true and null
                // otherwise.
                if (ViewModelShowErrorGet) {
                    errorText = this.emailLayout.getResources().getString(R.string.account_screen_description_error_email);
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }

            // The isFocused() observable sits in slot 4 and controls the progress bar's
            // visibility; a null model or observable counts as false.
            if ((dirtyFlags & 0x70L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isSending
                    ViewModelIsSending = ViewModel.isFocused();
                } else {
                    ViewModelIsSending = null;
                }
                updateRegistration(4, ViewModelIsSending);
                if (ViewModelIsSending != null) {
                    ViewModelIsSendingGet = ViewModelIsSending.get();
                } else {
                    ViewModelIsSendingGet = false;
                }
            } else {
                ViewModelIsSending = null;
                ViewModelIsSendingGet = false;
            }
        } else {
            ViewModelShowKeyboardGet = false;
            errorText = null;
            ViewModelIsSending = null;
            ViewModelEmailGet = null;
            intGreaterThan0 = false;
            ViewModelIsSendingGet = false;
        }
        // the button is enabled for a non-empty email while nothing is being sent
        boolean submitEnabled;
        // The flag is read again here because, with only the text bit 0x4 dirty, the 0x70 block
        // was skipped and left it null and false. For example, text "a" with the flag false gives
        // submitEnabled true, and the flag true gives false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (ViewModel != null) {
                ViewModelIsSending = ViewModel.isFocused();
            }
            updateRegistration(4, ViewModelIsSending);
            if (ViewModelIsSending != null) {
                ViewModelIsSendingGet = ViewModelIsSending.get();
            }
            submitEnabled = !ViewModelIsSendingGet;
        } else {
            submitEnabled = false;
        }
        // Null or empty text always disables the button; when 0x74 is clear the value is not
        // applied anyway.
        if ((dirtyFlags & 0x74L) == 0 || !intGreaterThan0) {
            submitEnabled = false;
        }

        if ((dirtyFlags & 0x74L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Runs only when bit 0x40 is set, on the first pass or after invalidateAll. It attaches
        // the click listener, the text watcher that feeds inputCallback, and the toolbar title.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mCallback24);
            TextBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.inputCallback);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.email_validation_screen_title));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextBindingAdapter.setText(this.emailInput, ViewModelEmailGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindings.toggleKeyboard(this.emailInput, ViewModelShowKeyboardGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindings.setViewVisibility(this.progressBar, ViewModelIsSendingGet, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TermsLinkSpans.setErrorText(this.emailLayout, errorText);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this binding's own
        // views are updated.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 55, the same id setViewModel reports through
        // notifyPropertyChanged. Other ids return false, so the caller knows the variable was not
        // set here.
        if (55 == variableId) {
            setViewModel((ValidatedInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ValidatedInputViewModel ViewModel) {
        // Registering slot 5 observes the new model in place of any previous one. Bit 0x20 is in
        // every mask, so the next pass re-reads all of the model's fields.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A click arriving before any view model is set is ignored.
        ValidatedInputViewModel ViewModel = this.mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onSubmit();
        }
    }
    /**
     * Runs on text changes from the watcher attached in executeBindings and writes the current
     * text into the model's input field; if the model or field is null, the edit is dropped. When
     * the value differs, the set notifies slot 2 and marks bit 0x4 for the next pass.
     */
    private InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into ViewModel.email
            java.lang.String oldEmail = TextBindingAdapter.getTextString(emailInput);
            ValidatedInputViewModel ViewModelJavaLangObjectNull = mViewModel;
            boolean ViewModelJavaLangObjectNull_ = false;
            // ViewModel != null
            ViewModelJavaLangObjectNull_ = (ViewModelJavaLangObjectNull) != (null);
            if (ViewModelJavaLangObjectNull_) {
                ObservableField<java.lang.String> emailLf = ViewModelJavaLangObjectNull.getInput();
                boolean emailLfJavaLangObjectNull = false;
                emailLfJavaLangObjectNull = (emailLf) != (null);
                if (emailLfJavaLangObjectNull) {
                    emailLf.set(((java.lang.String) (oldEmail )));
                }
            }
        }
    };
}
