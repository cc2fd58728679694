/*
 * Keeps the email code views in step with an EmailValidationViewModel through a set of dirty bits.
 * setViewModel, or a change on any observed field, sets a bit and requests a rebind.
 * executeBindings then snapshots and clears the bits, re-reads only the observable groups whose
 * masks match, re-registers those observables as local fields 0 to 5 and pushes the values into
 * the views. Typed digits flow back through inputTextWatcher into the field from getCode(), and
 * clicks arrive by ClickHandler id at onClick, which calls confirm or resend; the contained
 * toolbar binding is invalidated, checked, given the lifecycle owner and executed alongside this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.ViewBindings;
import app.dormant.EmailValidationViewModel;
import click.ClickHandler;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.user.custom.NumberInputView;

/**
 * Binding for the email code screen: mirrors the view model's code text, timer text, resend,
 * progress and editing flags, and writes typed input back into the code text.
 */
public class ActivityEmailValidationBindingImpl
    extends ActivityEmailValidationBinding
    implements ClickHandler.Listener {

    /**
     * Static and shared by every instance; mapBindings reads it to place the included toolbar's
     * binding into the slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slot, so mapBindings can
     * still hand them to the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; slot 8 is the included close toolbar, and slot 9 is the next-button container
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The first argument, 0, means the include sits inside the root view, which is slot 0.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_with_close"}
            , new int[] {8}
            , new int[] {R.layout.toolbar_with_close});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_next, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * retryButton and progressBar are private here because only this class binds them; the base
     * class does not expose them.
     */
    @NonNull
    private final TextView retryButton;
    @NonNull
    private final ProgressBar progressBar;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback2 serves submitButton and mCallback1 serves retryButton; both are created once in
     * the constructor and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputTextWatcher = new InverseBindingListener() {
        // Edits are dropped when the view model or its getCode() field is null. Setting the field
        // fires onChangeCodeText, so the next pass pushes the same text back through
        // setNumberText.
        @Override
        public void onChange() {
            // Writes the text of emailInput back into viewModel.getCodeText()
            String inputTextGetCodeText = EmailValidationViewModel.EmailValidationBindingAdapter.getNumberText(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            EmailValidationViewModel viewModel = ActivityEmailValidationBindingImpl.this.viewModel;
            // viewModel.getCodeText()
            ObservableField<String> viewModelCodeText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeText = viewModel.getCode();

                boolean viewModelCodeTextJavaLangObjectNull = (viewModelCodeText) != (null);
                if (viewModelCodeTextJavaLangObjectNull) {

                    viewModelCodeText.set(((String) (inputTextGetCodeText)));
                }
            }
        }
    };

    public ActivityEmailValidationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 10-entry array; the private constructor
        // below picks views out of it by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEmailValidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, 0 to 6, that onFieldChange switches on; for
        // example, slot 6 is the view model registered in setViewModel.
        super(bindingComponent, root, 7
            , (Button) bindings[6]
            , (NumberInputView) bindings[3]
            , (CloseToolbarBinding) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[9]
            );
        // Layout tags are needed only while mapBindings resolves views, so each bound view's tag
        // is cleared afterwards.
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton = (TextView) bindings[5];
        this.retryButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.emailInput.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.timerText.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // These ids are the sourceId values that onClick switches on: 2 for submit, 1 for retry.
        mCallback1 = new ClickHandler(this, 1);
        // Sets 0x80, so the first pass attaches the listeners, loads the static strings and reads
        // every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds this lock, so a bit set from an observable callback is
        // not lost against the snapshot in executeBindings.
        synchronized(this) {
                // 0x80 is the "all" flag; the included toolbar is invalidated too, so it redraws
                // with this binding.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here, otherwise a
        // toolbar-only change would never be flushed.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar needs the same owner to observe LiveData under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller learns that the variable does not belong
        // to this layout.
        boolean variableSet = true;
            // 55: id of the viewModel variable
            if (55 == variableId) {
                // The cast throws ClassCastException if id 55 carries anything but an
                // EmailValidationViewModel.
                setViewModel((EmailValidationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every call marks 0x40, even with the same model or null, so all groups are re-read; with
     * null, each observable slot is re-registered to null on that pass.
     */
    public void setViewModel(@Nullable EmailValidationViewModel ViewModel) {
        // Local field 6 lets property changes on the view model itself mark flag 0x40 through
        // onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding's variable 55 hear of the change before the rebind runs.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots used in executeBindings; each handler
        // sets its own dirty bit and returns true only for fieldId 0, the whole-object change.
        switch (localFieldId) {
            // A slot with no case here returns false, so no bit is set and no rebind is requested.
            case 0 :
                return onChangeEditingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeResendVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCodeText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTimerText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeToolbar((CloseToolbarBinding) object, fieldId);
            case 5 :
                return onChangeProgressVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((EmailValidationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditingFlag(ObservableBoolean ViewModelEditingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResendVisible(ObservableBoolean ViewModelResendVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCodeText(ObservableField<String> ViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerText(ObservableField<String> ViewModelTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 makes executeBindings run but matches no expression mask there; only the final
     * executeBindingsOn(this.toolbar) does work for it.
     */
    private boolean onChangeToolbar(CloseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressVisible(ObservableBoolean ViewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-object change on the view model sets 0x40, which every group mask includes, so all
     * fields are re-read and re-registered.
     */
    private boolean onChangeViewModel(EmailValidationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot, then clear under the lock: bits set while the views update land in mDirtyFlags
        // for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: null text, false flags and
        // length 0, so the button is disabled and the progress, retry and description views get
        // false.
        String viewModelCodeTextGet = null;
        String viewModelTimerTextGet = null;
        ObservableField<String> viewModelCodeText = null;
        ObservableBoolean viewModelEditingFlag = null;
        boolean viewModelEditingFlagGet = false;
        boolean viewModelProgressVisibleGet = false;
        boolean viewModelResendVisibleGet = false;
        ObservableBoolean viewModelResendVisible = null;
        EmailValidationViewModel viewModel = this.viewModel;
        boolean viewModelCodeTextJavaLangStringLength4 = false;
        ObservableBoolean viewModelProgressVisible = null;
        int viewModelCodeTextJavaLangStringLength = 0;
        ObservableField<String> viewModelTimerText = null;
        boolean viewModelProgressVisibleGetNot = false;

        // 0xef is every input bit except the toolbar (0x10), which has no expressions here.
        if ((dirtyFlags & 0xefL) != 0) {

                // Each group masks its own field bit plus 0x40 (view model) and 0x80 (all), for
                // example 0xc1 = 0x80 | 0x40 | 0x1.
                if ((dirtyFlags & 0xc1L) != 0) {

                    // The editing flag comes from getCodeIncomplete().
                    if (viewModel != null) {
                        // read viewModel.getEditingFlag()
                        viewModelEditingFlag = viewModel.getCodeIncomplete();
                    }
                    // Registration is redone even with null, so observation moves to the current
                    // field and leaves any old one.
                    updateRegistration(0, viewModelEditingFlag);

                    if (viewModelEditingFlag != null) {
                        // read viewModel.getEditingFlag().get()
                        viewModelEditingFlagGet = viewModelEditingFlag.get();
                    }
                }
                // Slot 1 tracks the field from getCanResend(), which drives the visibility of both
                // the retry and the description views.
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getResendVisible()
                        viewModelResendVisible = viewModel.getCanResend();
                    }
                    updateRegistration(1, viewModelResendVisible);

                    if (viewModelResendVisible != null) {
                        // read viewModel.getResendVisible().get()
                        viewModelResendVisibleGet = viewModelResendVisible.get();
                    }
                }
                // The mask includes 0x20, the loading bit, because submit's enabled state depends
                // on both the code length and loading; a loading change alone therefore re-reads
                // the code too.
                if ((dirtyFlags & 0xe4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCodeText()
                        viewModelCodeText = viewModel.getCode();
                    }
                    updateRegistration(2, viewModelCodeText);

                    if (viewModelCodeText != null) {
                        // read viewModel.getCodeText().get()
                        viewModelCodeTextGet = viewModelCodeText.get();
                    }

                    // A null code text counts as length 0, so the next button stays disabled.
                    if (viewModelCodeTextGet != null) {
                        // read viewModel.getCodeText().get().length()
                        viewModelCodeTextJavaLangStringLength = viewModelCodeTextGet.length();
                    }

                    // read viewModel.getCodeText().get().length() == 4
                    viewModelCodeTextJavaLangStringLength4 = (viewModelCodeTextJavaLangStringLength) == (4);
                // Derived bit: 0x200 when the code has exactly 4 characters, 0x100 otherwise; only
                // 0x200 goes on to read the progress flag.
                if((dirtyFlags & 0xe4L) != 0) {
                    // For example, "1234" sets 0x200, and "123" or an empty code sets 0x100; both
                    // bits live only in the local snapshot.
                    if(viewModelCodeTextJavaLangStringLength4) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
                // Slot 3 tracks the field from getEmail(); its text goes to timerText through
                // setValidationTitle.
                if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTimerText()
                        viewModelTimerText = viewModel.getEmail();
                    }
                    updateRegistration(3, viewModelTimerText);

                    if (viewModelTimerText != null) {
                        // read viewModel.getTimerText().get()
                        viewModelTimerTextGet = viewModelTimerText.get();
                    }
                }
                // Slot 5 tracks getLoading(); 0xe0 is 0x80 | 0x40 | 0x20.
                if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressVisible()
                        viewModelProgressVisible = viewModel.getLoading();
                    }
                    updateRegistration(5, viewModelProgressVisible);

                    if (viewModelProgressVisible != null) {
                        // read viewModel.getProgressVisible().get()
                        viewModelProgressVisibleGet = viewModelProgressVisible.get();
                    }
                }
        }
        // With 4 characters the next button is enabled only while no progress is shown, e.g.
        // "1234" and progress hidden gives enabled; "123" gives disabled whatever the progress.
        if ((dirtyFlags & 0x200L) != 0) {

                // Reading getLoading again covers a pass where only the code changed: then 0x20 is
                // clear, the group above was skipped, and loading would otherwise stay false.
                if (viewModel != null) {
                    // read viewModel.getProgressVisible()
                    viewModelProgressVisible = viewModel.getLoading();
                }
            updateRegistration(5, viewModelProgressVisible);

            if (viewModelProgressVisible != null) {
                // read viewModel.getProgressVisible().get()
                viewModelProgressVisibleGet = viewModelProgressVisible.get();
            }

            // read !viewModel.getProgressVisible().get()
            viewModelProgressVisibleGetNot = !viewModelProgressVisibleGet;
        }
        // Uses 0xe4, so a change to either the code or loading recomputes the enabled state.
        if ((dirtyFlags & 0xe4L) != 0) {

            this.submitButton.setEnabled(viewModelCodeTextJavaLangStringLength4 ? viewModelProgressVisibleGetNot : false);
        }
        // Listeners, static strings and the toolbar title are set only on full invalidation, as
        // they depend on no variable.
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only under 0x80, which invalidateAll sets; the callbacks read the current
            // view model at click time.
            this.submitButton.setOnClickListener(mCallback2);
            this.retryButton.setOnClickListener(mCallback1);
            {
                // Both string arguments are the same retry label resource, each read from the
                // button's resources.
                ViewBindings.setUnderlineHighlight(this.retryButton, retryButton.getResources().getString(R.string.email_validation_screen_button_retry), retryButton.getResources().getString(R.string.email_validation_screen_button_retry));
            }
            // Hooks the inverse listener so user edits reach the view model.
            EmailValidationViewModel.EmailValidationBindingAdapter.bindOnChange(this.emailInput, inputTextWatcher);
            {
                // The title is set on the nested toolbar binding, not on a view.
                this.toolbar.setTitle(getRoot().getResources().getString(R.string.email_validation_screen_title));
            }
            {
                // read titleText.getResources().getString(R.string.email_input_screen_description_validation)
                String titleTextGetResourcesGetStringEmailInputScreenDescriptionValidation = titleText.getResources().getString(R.string.email_input_screen_description_validation);
                // read titleText.getResources().getString(R.string.email_input_screen_description_validation_point)
                String titleTextGetResourcesGetStringEmailInputScreenDescriptionValidationPoint = titleText.getResources().getString(R.string.email_input_screen_description_validation_point);
                // Both strings come from titleText's resources; the second is the point string
                // passed along with the description.
                ViewBindings.setBoldHighlight(this.titleText, titleTextGetResourcesGetStringEmailInputScreenDescriptionValidation, titleTextGetResourcesGetStringEmailInputScreenDescriptionValidationPoint);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Retry button and value text share the resendVisible flag and are always shown or
            // hidden together.
            ViewBindings.setViewVisibility(this.retryButton, viewModelResendVisibleGet, false);
            ViewBindings.setViewVisibility(this.descriptionText, viewModelResendVisibleGet, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The progress bar follows getLoading(), the same value that keeps submit disabled
            // while it is true.
            ViewBindings.setViewVisibility(this.progressBar, viewModelProgressVisibleGet, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // setEditing receives the getCodeIncomplete() value, or false when that field is
            // missing.
            this.emailInput.setEditing(viewModelEditingFlagGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Uses 0xc4, not 0xe4, so progress changes alone don't rewrite the input text.
            EmailValidationViewModel.EmailValidationBindingAdapter.setNumberText(this.emailInput, viewModelCodeTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Receives the getEmail() text, or null when the view model or the field is missing.
            EmailValidationViewModel.EmailValidationBindingAdapter.setValidationTitle(this.timerText, viewModelTimerTextGet);
        }
        // The included toolbar's own bindings run as part of this pass.
        executeBindingsOn(this.toolbar);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Clicks with a null view model are ignored.
        switch(sourceId) {
            // Id 2, submitButton: calls confirm() on the current view model.
            case 2: {
                // viewModel
                EmailValidationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.confirm();
                }
                break;
            }
            // Id 1, retryButton: calls resend() on the current view model.
            case 1: {
                // viewModel
                EmailValidationViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel1.resend();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editingFlag
        flag 1 (0x2L): viewModel.resendVisible
        flag 2 (0x4L): viewModel.codeText
        flag 3 (0x8L): viewModel.timerText
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): viewModel.progressVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.codeText.get().length() != 4
        flag 9 (0x200L): viewModel.codeText.get().length() == 4, read !viewModel.progressVisible.get()
    flag mapping end*/
}
