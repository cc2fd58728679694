/*
 * Binds a review dialog to MatchingReviewViewModel: seven LiveData values drive two avatars, the
 * emoji list, the message text, the loading state, the title and whether send is enabled. Each
 * LiveData is observed through a numbered local field whose change sets one dirty bit, while
 * setViewModel and invalidateAll set higher bits that every mask includes. executeBindings
 * snapshots and clears the bits, re-reads only values whose masks hit, derives branch bits for
 * loading and emoji selection, then writes only the affected views. Typed text flows back into the
 * message LiveData, and the close and send buttons reach the view model through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.custom.ChatEmojiInputView;
import com.evnetra.hellobot.matching.viewmodel.MatchingReviewViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import click.ClickHandler;
import binding.BindingAdapters;

import java.util.ArrayList;

public class MatchingReviewBinding extends MatchingReviewDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id instead of by binding tag: view_profile in slot 10 and iv_ring in slot
        // 11, the last two of the twelve slots.
        sViewsWithIds.put(R.id.view_profile, 10);
        sViewsWithIds.put(R.id.iv_ring, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout mLayoutRoot;
    @NonNull
    private final ConstraintLayout mLayoutContainer;
    @NonNull
    private final ImageButton mCloseButton;
    @NonNull
    private final ProgressBar mProgressBar;
    // listeners
    private final View.OnClickListener mCloseListener;
    private final View.OnClickListener mSubmitListener;
    /**
     * Runs from the message box's text watcher; a null view model or a null message LiveData drops
     * the edit. Writing the LiveData raises local field 4, and the rebind's setText leaves the box
     * alone when its text already matches, which keeps the edit from looping.
     */
    private InverseBindingListener mReviewTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.getMessage()
            String reviewTextGet = TextViewBindingAdapter.getTextString(MatchingReviewBinding.this.messageInput);
            MatchingReviewViewModel viewModel = MatchingReviewBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    viewModelMessage.setValue(reviewTextGet);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public MatchingReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills twelve slots, indexed as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MatchingReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local fields, one per observed LiveData, matching ids 0 through 6
        // in onFieldChange.
        super(bindingComponent, root, 7
                , (Button) bindings[8]
                , (ChatEmojiInputView) bindings[6]
                , (EditText) bindings[7]
                , (CircleImageView) bindings[3]
                , (ImageView) bindings[11]
                , (CircleImageView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[10]
        );
        // Each bound view's tag is reset to null after mapping, as it only carried the marker
        // mapBindings used to find it.
        this.sendButton.setTag(null);
        this.emojiInput.setTag(null);
        this.messageInput.setTag(null);
        this.avatarImage.setTag(null);
        this.partnerAvatar.setTag(null);
        this.mLayoutRoot = (ConstraintLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mLayoutContainer = (ConstraintLayout) bindings[1];
        this.mLayoutContainer.setTag(null);
        this.mCloseButton = (ImageButton) bindings[2];
        this.mCloseButton.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[9];
        this.mProgressBar.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding as the root's tag for later lookup from the view.
        setRootTag(root);
        // listeners
        mCloseListener = new ClickHandler(this, 1);
        // The ids 1 and 2 given to the handlers are the sourceId values onClick branches on: 1
        // closes, 2 sends.
        mSubmitListener = new ClickHandler(this, 2);
        // Invalidate through requestRebind
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is in every mask executeBindings tests, so on its own it forces every
            // value to be re-read and every view rewritten, including the one-time listener setup.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings;
        // each maps to one dirty bit, from 0 to 0x1 up to 6 to 0x40.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmojiSeq((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelChatbotProfileUrl((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelUserProfileUrl((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelEmojis((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelNickName((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmojiSeq(MutableLiveData viewModelEmojiSeq, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the value dirty; any
        // other id returns false, and the six handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChatbotProfileUrl(LiveData viewModelChatbotProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserProfileUrl(LiveData viewModelUserProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmojis(LiveData viewModelEmojis, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(MutableLiveData viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickName(LiveData viewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so changes arriving mid-bind set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MatchingReviewViewModel viewModel = this.mViewModel;
        String chatbotProfileUrl;
        String userProfileUrl;
        ArrayList emojis;
        LiveData viewModelMessage;
        String message;
        boolean loading;
        boolean notLoading;
        String title;
        boolean containerVisible;
        // 0x1ff covers the seven LiveData bits, 0x80 for a new view model and 0x100 for full
        // invalidation; if none is set, every value keeps its default below.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x182 means chatbotProfileUrl changed, a new view model, or full invalidation; the
            // other per-value masks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x182L) != 0L) {
                // read viewModel.getChatbotProfileUrl()
                LiveData viewModelChatbotProfileUrl;
                if (viewModel != null) {
                    viewModelChatbotProfileUrl = viewModel.getChatbotProfileUrl();
                } else {
                    viewModelChatbotProfileUrl = null;
                }
                // Registration moves the observer on local field 1 to the current LiveData, or
                // drops it when null, so later changes arrive through onFieldChange.
                updateLiveDataRegistration(1, viewModelChatbotProfileUrl);
                if (viewModelChatbotProfileUrl != null) {
                    chatbotProfileUrl = (String) viewModelChatbotProfileUrl.getValue();
                } else {
                    chatbotProfileUrl = null;
                }
            } else {
                chatbotProfileUrl = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                // read viewModel.getUserProfileUrl()
                LiveData viewModelUserProfileUrl;
                if (viewModel != null) {
                    viewModelUserProfileUrl = viewModel.getUserProfileUrl();
                } else {
                    viewModelUserProfileUrl = null;
                }
                updateLiveDataRegistration(2, viewModelUserProfileUrl);
                if (viewModelUserProfileUrl != null) {
                    userProfileUrl = (String) viewModelUserProfileUrl.getValue();
                } else {
                    userProfileUrl = null;
                }
            } else {
                userProfileUrl = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                // read viewModel.getEmojis()
                LiveData viewModelEmojis;
                if (viewModel != null) {
                    viewModelEmojis = viewModel.getEmojis();
                } else {
                    viewModelEmojis = null;
                }
                updateLiveDataRegistration(3, viewModelEmojis);
                if (viewModelEmojis != null) {
                    emojis = (ArrayList) viewModelEmojis.getValue();
                } else {
                    emojis = null;
                }
            } else {
                emojis = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                // read viewModel.getMessage()
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                } else {
                    viewModelMessage = null;
                }
                updateLiveDataRegistration(4, viewModelMessage);
                if (viewModelMessage != null) {
                    message = (String) viewModelMessage.getValue();
                } else {
                    message = null;
                }
            } else {
                viewModelMessage = null;
                message = null;
            }
            // 0x1b1 joins every input that affects the send button: emojiSeq, message, loading, a
            // new view model and full invalidation.
            long dirtyLoading = dirtyFlags & 0x1b1L;
            if (dirtyLoading != 0L) {
                // read viewModel.getLoading()
                LiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(5, viewModelLoading);
                // safeUnbox turns a missing or null Boolean into false, so an unset loading value
                // counts as not loading.
                loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                notLoading = !loading;
                if (dirtyLoading != 0L) {
                    if (notLoading) {
                        // Branch bits record which way loading went: 0x400 when not loading, which
                        // later triggers reading emojiSeq, and 0x200 otherwise.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    containerVisible = ViewDataBinding.safeUnbox(notLoading);
                } else {
                    containerVisible = false;
                }
            } else {
                loading = false;
                notLoading = false;
                containerVisible = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                // read viewModel.getNickName()
                LiveData viewModelNickName;
                if (viewModel != null) {
                    viewModelNickName = viewModel.getNickName();
                } else {
                    viewModelNickName = null;
                }
                updateLiveDataRegistration(6, viewModelNickName);
                String nickName = viewModelNickName != null ? (String) viewModelNickName.getValue() : null;
                // The title is a string resource formatted with the nickname, refreshed whenever
                // the nickname, view model or invalidation bit is set.
                title = this.titleText.getResources().getString(R.string.matching_popup_title_review, nickName);
            } else {
                title = null;
            }
        } else {
            chatbotProfileUrl = null;
            title = null;
            containerVisible = false;
            userProfileUrl = null;
            emojis = null;
            loading = false;
            notLoading = false;
            viewModelMessage = null;
            message = null;
        }
        boolean emojiSelected;
        // emojiSeq is read only on the not-loading branch; while loading, emojiSelected stays
        // false and emojiSeq is not re-read in this pass.
        if ((dirtyFlags & 0x400L) != 0L) {
            // read viewModel.getEmojiSeq()
            LiveData viewModelEmojiSeq;
            if (viewModel != null) {
                viewModelEmojiSeq = viewModel.getEmojiSeq();
            } else {
                viewModelEmojiSeq = null;
            }
            updateLiveDataRegistration(0, viewModelEmojiSeq);
            // safeUnbox maps a null Integer to 0, so a value above zero, e.g. 3, counts as an
            // emoji selected, and 0 or null does not.
            if (ViewDataBinding.safeUnbox(viewModelEmojiSeq != null ? (Integer) viewModelEmojiSeq.getValue() : null) > 0) {
                emojiSelected = true;
            } else {
                emojiSelected = false;
            }
        } else {
            emojiSelected = false;
        }
        long dirtySubmit = dirtyFlags & 0x1b1L;
        if (dirtySubmit != 0L) {
            // While loading, emojiSelected is forced off; the outcome is recorded as 0x1000 when
            // an emoji is selected and 0x800 when not.
            if (!notLoading) {
                emojiSelected = false;
            }
            if (dirtySubmit != 0L) {
                if (emojiSelected) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            emojiSelected = false;
        }
        boolean hasMessage;
        if ((dirtyFlags & 0x1000L) != 0L) {
            // read viewModel.getMessage().length() > 0
            if (viewModel != null) {
                // The message is re-read here because the 0x190 branch may have skipped it, e.g.
                // when only emojiSeq changed, and hasMessage must use the current text.
                viewModelMessage = viewModel.getMessage();
            }
            updateLiveDataRegistration(4, viewModelMessage);
            if (viewModelMessage != null) {
                message = (String) viewModelMessage.getValue();
            }
            // A null message counts as length 0, so only non-empty text sets hasMessage.
            if ((message != null ? message.length() : 0) > 0) {
                hasMessage = true;
            } else {
                hasMessage = false;
            }
        } else {
            hasMessage = false;
        }
        long dirtyEnabled = dirtyFlags & 0x1b1L;
        // Parses as (dirty and emojiSelected) ? hasMessage : false, so send is enabled only when
        // not loading, an emoji is selected and the message is non-empty; e.g. loading false,
        // emojiSeq 3 and message "hi" give true, while loading true gives false.
        boolean sendEnabled = dirtyEnabled != 0L && emojiSelected ? hasMessage : false;
        if (dirtyEnabled != 0L) {
            this.sendButton.setEnabled(sendEnabled);
        }
        // Listener and watcher setup runs only on full invalidation, which the constructor
        // triggers; a new view model needs no reattachment because the callbacks read mViewModel
        // when clicked or edited.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.sendButton.setOnClickListener(mSubmitListener);
            this.emojiInput.setInReview(true);
            // Only the inverse listener is supplied, so edits reach the view model through
            // mReviewTextCallback and no other watcher callback runs.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, mReviewTextCallback);
            this.mCloseButton.setOnClickListener(mCloseListener);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            this.emojiInput.setEmojis(emojis);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.messageInput, message);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            BindingAdapters.loadImageArgb(this.avatarImage, chatbotProfileUrl, false);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            BindingAdapters.loadImageArgb(this.partnerAvatar, userProfileUrl, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // The container gets notLoading and the progress bar gets loading, both under the same
            // mask so they always change together.
            BindingAdapters.setViewVisibility(this.mLayoutContainer, containerVisible, false);
            BindingAdapters.setViewVisibility(this.mProgressBar, loading, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Unknown source ids fall through without effect, and a null view model makes both buttons
        // do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
            }
        } else {
            MatchingReviewViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.requestClose();
            }
        }
    }

    private void _internalCallbackOnClick1(int sourceId, View callbackArg_0) {
        MatchingReviewViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.sendEmoji();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is handled, routed to setViewModel; other ids return false.
        if (55 == variableId) {
            setViewModel((MatchingReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MatchingReviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is in every per-value mask, so a new view model causes each LiveData to be
            // re-read and its observer moved to the new instance.
            mDirtyFlags |= 0x80L;
        }
        // Notifies under the same id 55 that setVariable accepts, then schedules the rebind once
        // the bit is already set.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
