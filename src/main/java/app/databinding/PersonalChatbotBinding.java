/*
 * Generated data binding for the personal chatbot screen that links a GuideViewModel to a button,
 * a label, an editable text field and an included toolbar. Changes to the model and to the
 * observable fields it exposes arrive through onFieldChange, which sets bits in dirtyFlags.
 * executeBindings later swaps that mask out under a lock and refreshes only the views whose bits
 * are set. Edits typed into the text field flow back into the model's URL input field through an
 * inverse listener. A click on the button asks the model to reload.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;
import click.ClickHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.ClearEditText;
import app.binding2.ViewBindings;
import profileviewmodel.GuideViewModel;

public class PersonalChatbotBinding extends ActivityPersonalChatbotBinding implements ClickHandler.Listener {
    /**
     * Describes the toolbar_with_back layout included at root index 0, whose binding is stored in
     * slot 4 of the mapped bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the input layout, which has an id but no binding expression, to slot 5 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * A ClickHandler created with id 1 that routes clicks back to onClick in this class.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private InverseBindingListener textCallback;
    /**
     * Bit mask of pending work: 1 toolbar, 2 loading field, 4 view model, 8 URL input field, 16
     * full rebind. The constructor's invalidateAll replaces the initial -1 with 16.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back"}, new int[]{4}, new int[]{R.layout.toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_name_input_view, 5);
    }

    public PersonalChatbotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree to collect six objects: the root, three tagged views, the included
        // toolbar binding and the id-mapped input layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PersonalChatbotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the four ids handled in
        // onFieldChange.
        super(bindingComponent, root, 4, (Button) bindings[3], (TextView) bindings[2], (ClearEditText) bindings[1], (TextInputLayout) bindings[5], (ToolbarWithBackBinding) bindings[4]);
        this.textCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse binding: copies the current field text into the model's URL input. It
                // does nothing when the model or that field is null.
                String temp = TextBindingAdapter.getText(PersonalChatbotBinding.this.editText);
                GuideViewModel viewModel = PersonalChatbotBinding.this.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> urlInput = viewModel.getUrlInput();
                    boolean urlInputJavaLangObjectNull = urlInput != null;
                    if (urlInputJavaLangObjectNull) {
                        urlInput.set(temp);
                    }
                }

            }
        };
        // Clears the binding tags that mapBindings used to locate these views.
        this.switchA.setTag(null);
        this.switchB.setTag(null);
        this.editText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included toolbar so its pending bindings and invalidation are tracked
        // together with this binding.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    private boolean onChangeChatbotViewModel(ToolbarWithBackBinding ChatbotViewModel, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeReviewViewModel(GuideViewModel ReviewViewModel, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids are the first argument of updateRegistration: 1 is the loading
            // field, 2 the model and 3 the URL input. Any property change on the model sets bit 4,
            // whatever its fieldId.
            case 0:
                return this.onChangeChatbotViewModel((ToolbarWithBackBinding) object, fieldId);
            case 1:
                return this.onChangeTitleText((ObservableField) object, fieldId);
            case 2:
                return this.onChangeReviewViewModel((GuideViewModel) object, fieldId);
            case 3:
                return this.onChangeNameText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String titleTextGet = null;
        boolean reviewUrlLengthGt0 = false;
        String nameTextGet = null;
        GuideViewModel localGuideViewModel;
        long localDirtyFlags;
        // Reads the mask and resets it atomically, so changes arriving during this pass mark the
        // binding dirty again instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        localGuideViewModel = this.mViewModel;
        ObservableField<String> localUrlInput;
        String guideUrl = null;
        ObservableField<String> localTitleText;


        // 30 covers bits 2, 4, 8 and 16. Bit 1 alone skips every branch, and only the toolbar's
        // own bindings run at the end.
        if ((localDirtyFlags & 30L) != 0L) {

            String reviewUrl;
            // 20 is bits 4 and 16, so the URL is re-read only when the model changes or on a full
            // rebind. A null or empty URL gives false.
            if ((localDirtyFlags & 20L) != 0L) {

                if (localGuideViewModel != null) {
                    reviewUrl = localGuideViewModel.getGuideUrl();

                } else {
                    reviewUrl = null;
                }
                boolean localReviewUrlLengthGt0 = (reviewUrl != null ? reviewUrl.length() : 0) > 0;
                reviewUrlLengthGt0 = localReviewUrlLengthGt0;

            }


            // 22 adds bit 2, so a change inside the loading field also refreshes the toolbar
            // title.
            if ((localDirtyFlags & 22L) != 0L) {

                if (localGuideViewModel != null) {
                    localTitleText = localGuideViewModel.getLoading();
                } else {
                    localTitleText = null;
                }

                // Moves the listener to the model's current loading field, or removes it when
                // null, so later changes arrive as local field 1.
                updateRegistration(1, localTitleText);
                if (localTitleText != null) {
                    guideUrl = localTitleText.get();
                } else {
                    guideUrl = null;
                }
            }


            // 28 adds bit 8. For example, a URL input change sets only 8, so 8 & 20 and 8 & 22 are
            // 0 and only the text field is rewritten.
            if ((localDirtyFlags & 28L) != 0L) {

                if (localGuideViewModel != null) {
                    localUrlInput = localGuideViewModel.getUrlInput();
                } else {
                    localUrlInput = null;
                }

                updateRegistration(3, localUrlInput);
                if (localUrlInput != null) {
                    nameTextGet = localUrlInput.get();

                }
            }
        }
        // Runs only on a full rebind, so the click listener, highlighted label and text watcher
        // are installed once rather than on every model change.
        if ((localDirtyFlags & 16L) != 0L) {
            this.switchA.setOnClickListener(this.clickListener);
            ViewBindings.setBoldHighlight(this.switchB, this.switchB.getResources().getString(R.string.personal_chatbot_screen_label_guide), this.switchB.getResources().getString(R.string.personal_chatbot_screen_label_guide_point));
            TextBindingAdapter.setTextWatcher(this.editText, null, null, null, textCallback);

        }
        //reviewUrlLengthGt0
        if ((localDirtyFlags & 20L) != 0L) {

            ViewBindings.setViewVisibility(this.switchB, reviewUrlLengthGt0, false);

        }
        //nameText
        if ((localDirtyFlags & 28L) != 0L) {
            TextBindingAdapter.setText(this.editText, nameTextGet);

        }
        //titleText
        if ((localDirtyFlags & 22L) != 0L) {

            this.toolbar.setTitle(guideUrl);
        }
        // Runs on every pass so the included toolbar applies its own pending changes, including
        // the title set above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar counts as pending for this binding too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced, because bit 16 already
            // refreshes every view.
            this.dirtyFlags = 16L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int v, View view) {
        GuideViewModel localGuideViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = localGuideViewModel != null;
        if (viewModelJavaLangObjectNull) {
            localGuideViewModel.reload();
        }


    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the only variable id this binding accepts. Any other id returns false and leaves
        // the state unchanged.
        if (55 == variableId) {
            this.setViewModel((GuideViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuideViewModel ViewModel) {
        // Registers the new model as local field 2 and stops listening to the previous one before
        // it is replaced.
        this.updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

}
