/*
 * Binds a ChatbotTextMessage's observable fields to the views of a message-metadata layout: an
 * avatar, several text views, an image container and a constraint layout. Setting the message, or
 * a change in any of its nine observed fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock. It then rereads only
 * the fields whose own bit, or the whole-message or invalidate-all bit, is set, and pushes the
 * values into the views. Each field is re-registered on every reread so its later changes keep
 * arriving through onFieldChange, and a tap on the avatar is forwarded to the current message's
 * onSenderClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.LayoutBindingAdapter;
import adapters.TextBindingAdapter;
import app.card.ChatbotTextMessage;
import com.evnetra.hellobot.R;
import click.ClickHandler;

/**
 * Local field slots 0 to 8 are the message's observable properties and slot 9 is the message
 * itself; the dirty bit for slot n is 1 << n, and bit 10 (0x400) means rebind everything.
 */
public class MessageMetadataBinding extends MessageMetadataBindingBase implements ClickHandler.Listener {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding tag to their slots 9 to 13 in the bindings array;
     * slots 0 to 8 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_metadata, 9);
        sViewsWithIds.put(R.id.tv_metadata_title, 10);
        sViewsWithIds.put(R.id.tv_metadata_url, 11);
        sViewsWithIds.put(R.id.negative_margin, 12);
        sViewsWithIds.put(R.id.message_btn_more, 13);
    }
// views

    private final ConstraintLayout rootLayout;

    /**
     * Attached to the avatar only on a full invalidation, so this one instance serves every
     * message bound afterwards.
     */
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1;
    public MessageMetadataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot per indexed view, 0 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MessageMetadataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, slots 0 to 9, that the base class tracks
        // for updateRegistration.
        super(bindingComponent, root, 10
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[8]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
        // Clears the binding tags that mapBindings read to locate these views, now that each view
        // is held in a field; rootLayout is slot 0, the root view itself.
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.imageContainer.setTag(null);
        this.readText.setTag(null);
        this.unreadText.setTag(null);
        this.messageLayout.setTag(null);
        // Stores this binding as the root view's tag so the binding can be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // runs execute pending bindings with dirty flags
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone 0x400 from invalidateAll, means executeBindings still has
        // work to do.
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
            // Assigns rather than ORs: 0x400 alone satisfies every group mask in executeBindings,
            // because each mask includes 0x600, so every field is reread and the click listener is
            // reinstalled.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the property id of the chatbot message; any other id is left unset and reported
        // with false, so the caller knows this layout has no such variable.
        if (55 == variableId) {
            setChatbotMessage((ChatbotTextMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatbotMessage(@Nullable ChatbotTextMessage ChatbotMessage) {
        // Registers the new message as observable slot 9, which drops the listener on the previous
        // one; a null message just clears it. Bit 0x200 then makes every field group reread from
        // the new message.
        updateRegistration(9, ChatbotMessage);
        this.chatbotMessage = ChatbotMessage;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding itself that its message property changed, separately
        // from the view refresh requested next.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed slot n to its handler, which sets bit 1 << n; an unknown
        // slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMetadataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrlVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUrlLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEvaluable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModel((ChatbotTextMessage) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 means the whole observable changed, which is what ObservableField and
     * ObservableBoolean report from set; returning true makes the base class request a rebind, and
     * any other id is ignored. The handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelMetadataTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMetadataTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlVisible(androidx.databinding.ObservableBoolean ViewModelUrlVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlLoaded(androidx.databinding.ObservableBoolean ViewModelUrlLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvaluable(androidx.databinding.ObservableBoolean ViewModelEvaluable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-message notification, id 0, marks 0x200; a notification for one named property
     * of the message returns false here, and those properties reach this binding through their own
     * observables.
     */
    private boolean onChangeViewModel(ChatbotTextMessage ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so changes that arrive during this pass
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a concurrent setChatbotMessage cannot swap the message partway
        // through the pass; with a null message every value below keeps its default.
        ChatbotTextMessage viewModel = this.chatbotMessage;
        androidx.databinding.ObservableField<java.lang.String> viewModelMetadataTitle = null;
        java.lang.String viewModelMetadataTitleJavaLangStringNull = null;
        boolean viewModelMetadataTitleLength = false;
        androidx.databinding.ObservableBoolean viewModelUrlVisible = null;
        boolean viewModelUrlVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        androidx.databinding.ObservableBoolean viewModelUrlLoaded = null;
        boolean viewModelUrlLoadedGet = false;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedBooleanSetToClicked = false;
        int viewModelSelectedTvTimeTimeColor = 0;
        int viewModelSelectedTvTimeUnseenColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGet = null;
        androidx.databinding.ObservableBoolean viewModelEvaluable = null;
        boolean viewModelEvaluableGet = false;
        float viewModelEvaluableMessageMetadataTopMarginEvaluableMessageMetadataTopMarginDefault = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;

        // 0x7ff covers the input bits 0 to 10; the higher bits are only set inside this block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each group runs when its own field bit, the message bit 0x200 or the invalidate-all
            // bit 0x400 is set; for example, a title change alone gives 0x1 & 0x601 != 0, so only
            // this group rereads.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.metadataTitle
                    viewModelMetadataTitle = viewModel.getMetadataTitle();
                }
                // Called even with null so a previously observed title field stops reporting into
                // slot 0.
                updateRegistration(0, viewModelMetadataTitle);


                if (viewModelMetadataTitle != null) {
                    // read viewModel.metadataTitle.get()
                    viewModelMetadataTitleJavaLangStringNull = viewModelMetadataTitle.get();
                }

                // read viewModel.metadataTitle.get().length()
                viewModelMetadataTitleLength = (viewModelMetadataTitleJavaLangStringNull != null ? viewModelMetadataTitleJavaLangStringNull.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasEmbeddedUrl
                    viewModelUrlVisible = viewModel.getHasEmbeddedUrl();
                }
                updateRegistration(1, viewModelUrlVisible);


                if (viewModelUrlVisible != null) {
                    // read viewModel.hasEmbeddedUrl.get()
                    viewModelUrlVisibleGet = viewModelUrlVisible.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                updateRegistration(2, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.url.get()
                    viewModelUrlGet = viewModelUrl.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.previewVisible
                    viewModelUrlLoaded = viewModel.getPreviewVisible();
                }
                updateRegistration(3, viewModelUrlLoaded);


                if (viewModelUrlLoaded != null) {
                    // read viewModel.previewVisible.get()
                    viewModelUrlLoadedGet = viewModelUrlLoaded.get();
                }
            }
            // Besides the value, this group resolves both text colors, so a selection change
            // recolors the time texts without resetting their text.
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(4, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedBooleanSetToClicked = viewModelSelected.get();
                }


                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelSelectedBooleanSetToClicked) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.selected.get() ? @color/gray_500 : @android:color/transparent
                viewModelSelectedTvTimeTimeColor = viewModelSelectedBooleanSetToClicked ? ViewDataBinding.getColorFromResource(this.timeText, R.color.gray_500) : ViewDataBinding.getColorFromResource(this.timeText, android.R.color.transparent);
                // read viewModel.selected.get() ? @color/gray_500 : @android:color/transparent
                viewModelSelectedTvTimeUnseenColor = viewModelSelectedBooleanSetToClicked ? ViewDataBinding.getColorFromResource(this.unreadText, R.color.gray_500) : ViewDataBinding.getColorFromResource(this.unreadText, android.R.color.transparent);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelDate = viewModel.getTimeText();
                }
                updateRegistration(5, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.timeText.get()
                    viewModelDateGet = viewModelDate.get();
                }
            }
            // Evaluable drives both the image container's visibility and the message layout's top
            // margin.
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.evaluable
                    viewModelEvaluable = viewModel.getEvaluable();
                }
                updateRegistration(6, viewModelEvaluable);


                if (viewModelEvaluable != null) {
                    // read viewModel.evaluable.get()
                    viewModelEvaluableGet = viewModelEvaluable.get();
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelEvaluableGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.evaluable.get() ? @dimen/message_metadata_top_margin_evaluable : @dimen/message_metadata_top_margin_default
                viewModelEvaluableMessageMetadataTopMarginEvaluableMessageMetadataTopMarginDefault = this.messageLayout.getResources().getDimension(viewModelEvaluableGet ? R.dimen.message_metadata_top_margin_evaluable : R.dimen.message_metadata_top_margin_default);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profileUrl
                    viewModelStatus = viewModel.getProfileUrl();
                }
                updateRegistration(7, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.profileUrl.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.senderName
                    viewModelName = viewModel.getSenderName();
                }
                updateRegistration(8, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.senderName.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // batch finished
        if((dirtyFlags & 0x400L) != 0) {
            this.avatarImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // read viewModel.profileUrl.get()
            app.binding2.ViewBindings.loadImageArgb(this.avatarImage, viewModelStatusGet, false);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // read viewModel.metadataTitle.get().length()
            app.binding2.ViewBindings.setViewVisibility(this.avatarImage, viewModelMetadataTitleLength, false);
            TextBindingAdapter.setText(this.readText, viewModelMetadataTitleJavaLangStringNull);
            app.binding2.ViewBindings.setViewVisibility(this.readText, viewModelMetadataTitleLength, false);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // read viewModel.senderName.get()
            TextBindingAdapter.setText(this.messageText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // read viewModel.timeText.get()
            TextBindingAdapter.setText(this.timeText, viewModelDateGet);
            // timeText and unreadText show the same time string; they differ only in which flags
            // set their color and visibility.
            TextBindingAdapter.setText(this.unreadText, viewModelDateGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // read viewModel.selected.get() ? @color/gray_500 : @android:color/transparent
            this.timeText.setTextColor(viewModelSelectedTvTimeTimeColor);
            // read viewModel.selected.get() ? @color/gray_500 : @android:color/transparent
            this.unreadText.setTextColor(viewModelSelectedTvTimeUnseenColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // read viewModel.url.get()
            TextBindingAdapter.setText(this.nameText, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // read viewModel.previewVisible.get()
            app.binding2.ViewBindings.setViewVisibility(this.nameText, viewModelUrlLoadedGet, false);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // read viewModel.evaluable.get()
            app.binding2.ViewBindings.setViewVisibility(this.imageContainer, viewModelEvaluableGet, false);
            // read viewModel.evaluable.get() ? @dimen/message_metadata_top_margin_evaluable : @dimen/message_metadata_top_margin_default
            LayoutBindingAdapter.setTopSpacing(this.messageLayout, viewModelEvaluableMessageMetadataTopMarginEvaluableMessageMetadataTopMarginDefault);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // read viewModel.hasEmbeddedUrl.get()
            app.binding2.ViewBindings.setViewVisibility(this.unreadText, viewModelUrlVisibleGet, false);
            app.binding2.ViewBindings.setViewVisibility(this.messageLayout, viewModelUrlVisibleGet, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ChatbotTextMessage viewModel = this.chatbotMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checked against the local copy, so onSenderClick runs on the message bound when the tap
        // happens and a tap with no message does nothing; sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSenderClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.metadataTitle
        flag 1 (0x2L): viewModel.hasEmbeddedUrl
        flag 2 (0x4L): viewModel.url
        flag 3 (0x8L): viewModel.previewVisible
        flag 4 (0x10L): viewModel.selected
        flag 5 (0x20L): viewModel.timeText
        flag 6 (0x40L): viewModel.evaluable
        flag 7 (0x80L): viewModel.profileUrl
        flag 8 (0x100L): viewModel.senderName
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): viewModel.evaluable.get() false
        flag 12 (0x1000L): viewModel.evaluable.get() true
        flag 13 (0x2000L): viewModel.selected.get() false
        flag 14 (0x4000L): viewModel.selected.get() true
        flag 15 (0x8000L): viewModel.selected.get() false
        flag 16 (0x10000L): viewModel.selected.get() true
    flag mapping end*/
}
