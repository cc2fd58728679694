/*
 * Connects an EmojiPickerViewModel to the emoji input layout in both directions. The model's
 * emojiText fills the ibFormatBold text field, and every edit is written back through
 * viewModelCallback. The emoji selection list feeds emojiInputView, and the integer from
 * getEmojiSeqState enables imageButton when it is above zero. Change callbacks and setViewModel
 * only OR bits into mDirtyFlags under the lock. executeBindings later copies and clears them,
 * re-reads each affected field from the current model, moves its observer registration, and writes
 * the views. Clicks on imageButton go through ClickHandler id 1 to onClick, which hands the
 * clicked view to sendEmoji.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.R;

/**
 * Binds an EmojiPickerViewModel to the emoji input layout. Dirty bits 0x1, 0x2, 0x4 and 0x8 follow
 * the emoji selection, the emoji text, the sequence state and the view model. Bit 0x10 marks a
 * full invalidation, which also attaches the listeners.
 */
public class InputEvaluateFragmentBindingImpl extends InputEvaluateFragmentBinding  implements click.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view_input has no binding expression, so it is found by id and stored in slot 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.view_input, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Built with id 1. onClick ignores the id, so any click routed through this listener runs
     * sendEmoji.
     */
    @NonNull
    private final android.view.View.OnClickListener onClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener viewModelCallback = new androidx.databinding.InverseBindingListener() {
        // Runs on every text edit. The text reaches emojiText only when both the view model and
        // its field exist; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.emojiText
            java.lang.String viewModelValue = adapters.TextBindingAdapter.getText(ibFormatBold);
            // viewModel
            final app.card.EmojiPickerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emojiText != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel.emojiText
            androidx.databinding.ObservableField viewModelInputText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getEmojiText is called on each edit, so the text goes to whichever field the
                // current model holds, not to the one registered at the last pass.
                viewModelInputText = viewModel.getEmojiText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    // Setting the field notifies slot 1 when the value actually changes. That sets
                    // bit 0x2 and leads to a pass that calls TextBindingAdapter.setText with this
                    // same text.
                    viewModelInputText.set(((java.lang.String) (viewModelValue)));
                }
            }
        }
    };

    public InputEvaluateFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InputEvaluateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots (0 to 3) that updateRegistration uses.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.evnetra.hellobot.chatroom.custom.ChatEmojiInputView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clearing the tags stops these views from being treated as still unbound.
        this.ibFormatBold.setTag(null);
        this.imageButton.setTag(null);
        this.emojiInputView.setTag(null);
        // The root ConstraintLayout in slot 0 is held here, apart from the views in slots 1 to 4
        // that the base class receives.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new click.ClickHandler(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes 0x10, so a full
                // rebind follows.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones value the field holds
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; 0 to 3 map to dirty bits 0x1 to
        // 0x8. Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeEmojis((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeInputText((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((app.card.EmojiPickerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmojis(androidx.databinding.ObservableList Emojis, int fieldId) {
        // fieldId 0 means the whole observable changed. Other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(androidx.databinding.ObservableField InputText, int fieldId) {
        // Edits also arrive here: viewModelCallback sets this same field, so each edit that
        // changes the value comes back as bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        // Bit 0x4 re-runs only the 0x1c group, so a count change updates imageButton's enabled
        // state and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires on a whole-object change of the registered model. Because 0x8 is in every mask, all
     * three fields are then re-read.
     */
    private boolean onChangeViewModel(app.card.EmojiPickerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 55 returns false and leaves the binding untouched.
        if (55 == variableId) {
            setViewModel((app.card.EmojiPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.card.EmojiPickerViewModel ViewModel) {
        // Registers for change events before storing the model, so later notifications from it set
        // bit 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 55 is the same variable id that setVariable routes here.
        notifyPropertyChanged(55);
        // Bits only accumulate, so repeated setViewModel calls made before the pass runs are
        // handled by one executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while binding sets
        // its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList viewModelEmojiSelection = null;
        java.lang.String viewModelInputTextGet = null;
        int viewModelEmojiSeqStateLength = 0;
        // Stays false when the sequence group is skipped. It is computed in the 0x1c block and
        // written to the view only under that same mask.
        boolean viewModelInputTextGetViewModelEmojiSeqStateLength = false;
        androidx.databinding.ObservableField viewModelInputText = null;
        // The model is read once into a local, so every group in this pass reads from the same
        // instance even if setViewModel runs meanwhile.
        app.card.EmojiPickerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelEmojiSeqState = null;

        // 0x1f covers all five bits, so any pending change enters the read stage.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 = 0x1 | 0x8 | 0x10. The selection is re-read when it changes, when the
                // model is replaced, or on full invalidation.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emojiSelection
                            viewModelEmojiSelection = viewModel.getEmojiSelection();
                        }
                        // Registering null when there is no model drops the listener on the
                        // previous field.
                        updateRegistration(0, viewModelEmojiSelection);
                }
                // 0x1a = 0x2 | 0x8 | 0x10, so the text is re-read on a text change, a new model or
                // a full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emojiText
                            viewModelInputText = viewModel.getEmojiText();
                        }
                        // A missing model or field leaves the text null, and null is passed on to
                        // setText.
                        updateRegistration(1, viewModelInputText);


                        if (viewModelInputText != null) {
                            // read viewModel.emojiText.get()
                            viewModelInputTextGet = (java.lang.String) viewModelInputText.get();
                        }
                }
                // 0x1c = 0x4 | 0x8 | 0x10. Example: an emojiSeqState value of 3 enables
                // imageButton. A value of 0, a negative value, or a missing model or field leaves
                // it disabled.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emojiSeqState
                            viewModelEmojiSeqState = viewModel.getEmojiSeqState();
                        }
                        // Registering here keeps slot 2 on the current model's counter, so a
                        // counter change on a replaced model no longer reaches onChangeCount.
                        updateRegistration(2, viewModelEmojiSeqState);


                        if (viewModelEmojiSeqState != null) {
                            // read viewModel.emojiSeqState.get()
                            viewModelEmojiSeqStateLength = viewModelEmojiSeqState.get();
                        }


                        // read (viewModel.emojiSeqState.get()) > (0)
                        viewModelInputTextGetViewModelEmojiSeqStateLength = ((viewModelEmojiSeqStateLength) > (0));
                }
        }
        // A selection-only change gives 0x1, which misses this mask, so setText is not called for
        // it.
        if ((dirtyFlags & 0x1aL) != 0) {

            adapters.TextBindingAdapter.setText(this.ibFormatBold, viewModelInputTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation. The watcher and click handler read mViewModel
            // when they fire, so a new model needs no re-attach.
            adapters.TextBindingAdapter.setTextWatcher(this.ibFormatBold, null, null, null, viewModelCallback);
            this.imageButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            imageButton.setEnabled(viewModelInputTextGetViewModelEmojiSeqStateLength)
        ;
        }
        // setEmojis receives null when there is no model or no selection list.
        if ((dirtyFlags & 0x19L) != 0) {

            this.emojiInputView.setEmojis(viewModelEmojiSelection);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel
        app.card.EmojiPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click with no view model does nothing.
            viewModel.sendEmoji(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emojis
        flag 1 (0x2L): inputText
        flag 2 (0x4L): count
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
