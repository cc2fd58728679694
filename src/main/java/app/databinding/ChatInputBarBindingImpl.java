/*
 * Binds a chat input bar, made of one edit text and three image buttons in a linear layout, to a
 * ChannelReviewViewModel. Seven sources are observed, each raising its own dirty bit: local fields
 * 0 to 5 are observables read from the view model and 6 is the view model itself, while 0x80
 * forces a full rebind. executeBindings snapshots the bits, re-reads and re-registers only the
 * observables whose masks are hit, works out whether the send button is enabled and writes the
 * views. Typed text flows back through an inverse listener, and clicks reach the view model
 * through ClickHandler source ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.matching.ui.ChannelReviewViewModel;
import click.ClickHandler;

public class ChatInputBarBindingImpl  extends ChatInputBarBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Inverse binding: writes the edited text back into viewModel.reviewText
    private InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change the watcher reports; when the view model or its reviewText
            // field is null the edit is dropped and stays only in the view.
            String low3BarViewModelReviewTextJava = TextBindingAdapter.getText(inputText);
            ChannelReviewViewModel viewModel = mViewModel;
            // viewModel != null
            boolean javaLangObjectNull = false;
            // viewModel.reviewText
            ObservableField<String> viewModelReviewText = null;

            javaLangObjectNull = (viewModel) != (null);
            if (javaLangObjectNull) {
                viewModelReviewText = viewModel.getReviewText();

                javaLangObjectNull = (viewModelReviewText) != (null);
                if (javaLangObjectNull) {
                    viewModelReviewText.set(low3BarViewModelReviewTextJava);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ChatInputBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 5 slots, all found by tag since sViewsWithIds is null: 0 the layout, 1 attach,
        // 2 text, 3 emoji and 4 the send button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatInputBarBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 7 is the local field count, ids 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[4]
                , (EditText) bindings[2]
                , (LinearLayout) bindings[0]
        );

        // The layout tags used for mapping are cleared once each view is held in a field.
        this.emojiButton.setTag(null);
        this.attachButton.setTag(null);
        this.sendButton.setTag(null);
        this.inputText.setTag(null);
        this.inputBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Each handler carries its source id, and onClick switches on it; all three must exist
        // before the first pass, which attaches them under 0x80.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 alone hits every mask used in executeBindings, so the first pass after this
            // binds all views and listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the binding variable id of the view model
        if (55 == variableId) {
            setViewModel((ChannelReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChannelReviewViewModel ViewModel) {
        // Watches the view model itself as local field 6; passing a new model drops the observer
        // on the old one, and passing null removes it.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask except the listener one, so all data bindings are
            // recomputed from the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its dirty bit by the registrations in executeBindings: 0
        // submitEnabled 0x1, 1 ratingVisible 0x2, 2 reviewClosed 0x4, 3 reviewText 0x8, 4
        // backVisible 0x10, 5 canReview 0x20, 6 the view model 0x40. Go by these registrations
        // rather than by the handler names.
        switch (localFieldId) {
            case 0 :
                return onChangeTyping((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFocused((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSendEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeText((ObservableField) object, fieldId);
            case 4 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((ChannelReviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ChannelReviewViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the all-properties id, marks the bit; other property ids of the view
        // model are ignored. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendEnabled(ObservableBoolean low3Bar4, int fieldId) {
        // Like every handler below, only fieldId 0 counts, which is the id an ObservableBoolean or
        // ObservableField reports on set().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTyping(ObservableBoolean low3Bar1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocused(ObservableBoolean low3Bar2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean low3Bar5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean low3Bar3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> low3BarReviewText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by observers after this point survive for the next pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        ChannelReviewViewModel viewModel = mViewModel;
        ObservableBoolean viewModelSendEnabled = null;
        ObservableBoolean viewModelLeaveVisible = null;
        ObservableBoolean viewModelReviewClosed = null;
        ObservableBoolean viewModelCanReview = null;
        ObservableField<String> viewModelReviewText = null;
        ObservableBoolean viewModelBackVisible = null;
        boolean viewModelSendEnabledGet = false;
        boolean viewModelLeaveVisibleGet = false;
        boolean viewModelReviewClosedGet = false;
        boolean viewModelCanReviewGet = false;
        String viewModelReviewTextGet = null;
        boolean hasReviewText = false;
        boolean viewModelBackVisibleGet = false;
        boolean hasTextAndBackVisible = false;

        // Each view write below is guarded by the same mask as the read that feeds it, so the null
        // or false defaults left by skipped reads are never written.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is submitEnabled (0x1), the view model (0x40) or a full rebind (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    viewModelSendEnabled = viewModel.getSubmitEnabled();
                }
                // Re-registers local field 0 on every hit, so a replaced observable is watched and
                // a null one is dropped.
                updateRegistration(0, viewModelSendEnabled);
                if (viewModelSendEnabled != null) {
                    viewModelSendEnabledGet = viewModelSendEnabled.get();
                }
            }

            // 0xc2 is ratingVisible (0x2), the view model or a full rebind; it feeds the emoji
            // button's visibility.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.leaveVisible
                    viewModelLeaveVisible = viewModel.getRatingVisible();
                }
                updateRegistration(1, viewModelLeaveVisible);
                if (viewModelLeaveVisible != null) {
                    viewModelLeaveVisibleGet = viewModelLeaveVisible.get();
                }
            }

            // 0xe4 adds 0x20 and 0x4: canReview and reviewClosed are read together because
            // setReviewImage needs both, and a null observable counts as false.
            if ((dirtyFlags & 0xe4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reviewClosed
                        viewModelReviewClosed = viewModel.getReviewClosed();
                        // read viewModel.canReview
                        viewModelCanReview = viewModel.getCanReview();
                    }
                    updateRegistration(2, viewModelReviewClosed);
                    updateRegistration(5, viewModelCanReview);
                    viewModelReviewClosedGet = viewModelReviewClosed != null ? viewModelReviewClosed.get() : false;
                    viewModelCanReviewGet = viewModelCanReview != null ? viewModelCanReview.get() : false;
            }

            // 0xd9 gathers every input of the send button: text 0x8, backVisible 0x10 and
            // submitEnabled 0x1, plus 0x40 and 0x80.
            if ((dirtyFlags & 0xd9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reviewText
                        viewModelReviewText = viewModel.getReviewText();
                    }
                    updateRegistration(3, viewModelReviewText);

                    if (viewModelReviewText != null) {
                        // read viewModel.reviewText.get()
                        viewModelReviewTextGet = viewModelReviewText.get();
                    }

                    // Null text counts as empty; for example "ok" gives length 2 and true, while
                    // null gives 0 and false.
                    hasReviewText = (viewModelReviewTextGet != null ? viewModelReviewTextGet.length() : 0) > 0;
                if((dirtyFlags & 0xd9L) != 0) {
                    // 0x800 and 0x400 exist only in this local copy; they record which branch the
                    // text chose, so later steps read backVisible only when it is needed.
                    if(hasReviewText) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // backVisible is read and registered only when the text is non-empty; with empty text its
        // observer is left as it was.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backVisible
                    viewModelBackVisible = viewModel.getBackVisible();
                }
                updateRegistration(4, viewModelBackVisible);
                if (viewModelBackVisible != null) {
                    viewModelBackVisibleGet = viewModelBackVisible.get();
                }
        }

        if ((dirtyFlags & 0xd9L) != 0) {
            // the back visibility only counts when a review text was entered
            hasTextAndBackVisible = hasReviewText ? viewModelBackVisibleGet : false;
            if((dirtyFlags & 0xd9L) != 0) {
                // 0x200 means both the text and the back visibility hold, which is the only case
                // that needs submitEnabled below.
                if(hasTextAndBackVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Reads submitEnabled again for passes that missed the 0xc1 block, for example a pass
        // raised only by backVisible (0x10).
        if ((dirtyFlags & 0x200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    viewModelSendEnabled = viewModel.getSubmitEnabled();
                }
                updateRegistration(0, viewModelSendEnabled);
                if (viewModelSendEnabled != null) {
                    viewModelSendEnabledGet = viewModelSendEnabled.get();
                }
        }

        // Worked case: text "hi" with backVisible true and submitEnabled true enables the send
        // button, while empty text or backVisible false disables it whatever submitEnabled is.
        boolean submitEnabled = ((dirtyFlags & 0xd9L) != 0 && hasTextAndBackVisible) ? viewModelSendEnabledGet : false;

        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners and the text watcher are attached only on a full rebind. By the handler
            // ids, emoji calls onLeaveClick, attach calls onBackClick and send calls submitReview.
            this.emojiButton.setOnClickListener(mCallback2);
            this.attachButton.setOnClickListener(mCallback1);
            this.sendButton.setOnClickListener(mCallback3);
            TextBindingAdapter.setTextWatcher(this.inputText, null, null, null, mTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindings.setViewVisibility(this.emojiButton, viewModelLeaveVisibleGet,  false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The attach button and the text field follow submitEnabled directly, without the text
            // condition that gates the send button.
            this.attachButton.setEnabled(viewModelSendEnabledGet);
            this.inputText.setEnabled(viewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            ChannelReviewViewModel.setReviewImage(this.attachButton, viewModelCanReviewGet, viewModelReviewClosedGet);
        }
        if ((dirtyFlags & 0xd9L) != 0) {
            ViewBindings.setEnabledState(this.sendButton, submitEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Runs on a text change (0x8) but not on backVisible or submitEnabled alone, even
            // though reviewTextGet is also computed for those.
            TextBindingAdapter.setText(this.inputText, viewModelReviewTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean low3BarViewModelTJava = false;
        ChannelReviewViewModel ViewModel = null;

            // A null view model makes every click a no-op, and ids other than 1 to 3 fall through.
            switch (sourceId) {

                case 1: {
                    // viewModel.onBackClick()
                    ViewModel = mViewModel;

                    low3BarViewModelTJava = (ViewModel) != (null);

                    if (low3BarViewModelTJava) {
                        ViewModel.onBackClick();
                    }
                    break;
                }
                case 2: {
                    // viewModel.onLeaveClick()
                    ViewModel = mViewModel;

                    low3BarViewModelTJava = (ViewModel) != (null);

                    if (low3BarViewModelTJava) {
                        ViewModel.onLeaveClick();
                    }
                    break;
                }
                case 3: {
                    // viewModel.submitReview()
                    ViewModel = mViewModel;

                    low3BarViewModelTJava = (ViewModel) != (null);

                    if (low3BarViewModelTJava) {
                        ViewModel.submitReview();
                    }
                    break;
                }
            }

    }
    // Listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

}
