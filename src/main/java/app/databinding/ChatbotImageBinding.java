/*
 * Binds one chatbot image message row to a ButtonItemViewModel held in mMessage, writing texts,
 * image URLs, visibility flags and a text colour into the row's views. setMessage, invalidateAll
 * and the seven observables read from the message each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose masks they touch. Each observable is re-registered under its own slot
 * number while binding, so onFieldChange can map a change back to the right bit. A tap on the
 * avatar view goes through ClickHandler to onClick, which forwards it to the current message.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdapters;
import app.card.ActionViewModel;
import app.card.ButtonItemViewModel;
import click.ClickHandler;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatbotImageBinding extends MessageItemChatbotImageBinding implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression. The card view is found by its id and
     * stored at index 6 of the bindings array, which is why it is the one mapped view whose tag
     * the constructor does not clear.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_chatbot_image, 6);
    }

    private final ConstraintLayout mboundView0;
    /**
     * It is created once and attached to the avatar view only when bit 0x100 is set, on a full
     * invalidation, because it never depends on the message.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Bit layout: 0x1 getShowDivider, 0x2 getDateText, 0x4 getProfileUrl, 0x8 getSenderName, 0x10
     * getLabelState, 0x20 getTimeText, 0x40 getShowProfile, 0x80 the message variable, and 0x100
     * full invalidation. Starting at -1 makes hasPendingBindings true until the constructor's
     * invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ChatbotImageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and collects 7 views, at indices 0 to 6, into the
        // array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatbotImageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 8 passed here is the number of observable slots, and it matches local field ids 0 to
        // 7 handled in onFieldChange.
        super(bindingComponent, root, 8
            , (CardView) bindings[6]
            , (ImageView) bindings[4]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        // Clearing the layout tags that mapBindings used to find these views frees the tags.
        // setRootTag then links the root view back to this binding.
        this.imageView.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick; with a single callback that
        // argument is ignored.
        mCallback2 = new ClickHandler(this, 1);
        // This schedules the first full bind, so every view is written once even if setMessage is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 replaces any partial bits instead of OR-ing them in. 0x100 alone
                // falls inside every mask that executeBindings tests.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (55 == variableId) {
            setMessage((ButtonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable ButtonItemViewModel Message) {
        // Registering the new message under slot 7 lets its own change notifications reach
        // onChangeMessage. The 0x80 bit set below reruns every section except the click-listener
        // one.
        updateRegistration(7, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot that was given to updateRegistration. Each handler sets the
        // matching bit from the layout described at mDirtyFlags.
        switch (localFieldId) {
            case 0 :
                return onChangeIsVisibleObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTimeText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDescriptionText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeIsReadyObservable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMessage((ButtonItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsVisibleObservable(ObservableBoolean IsVisibleObservable, int fieldId) {
        // Only a whole-value notification, field id 0, counts as a change. Any other field id
        // returns false and causes no rebind, and the same rule holds for every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeText(ObservableField<String> TimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(ObservableField<String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(ObservableField<String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsReadyObservable(ObservableBoolean IsReadyObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(ButtonItemViewModel Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonItemViewModel message = this.mMessage;
        int messageIsVisibleObservableBindingImageButtonAndroidColorGray5001090519310 = 0;
        boolean messageTitleTextInt0 = false;
        boolean messageIsReadyObservableJavaLangBooleanFalse = false;
        String messageTimeTextGetValue = null;
        String messageSubtitleTextGetValue = null;
        String messageTitleTextGetValue = null;
        String messageNameTextGetValue = null;
        String messageDescriptionTextGetValue = null;

        // 0x1ff covers all nine bits, so this read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each section's mask is its own bit plus 0x80 and 0x100. For example, 0x181 reruns
            // this block for a divider change, a new message or a full invalidation.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read message.isVisibleObservable
                    ObservableBoolean messageIsVisibleObservable = null;
                    // The flag defaults to false, so a missing message or observable selects the
                    // transparent colour below. A true value selects gray_500, resolved against
                    // secondTextView's resources.
                    boolean messageIsVisibleObservableJavaLangBooleanFalse = false;
                    if (message != null) {
                        messageIsVisibleObservable = message.getShowDivider();
                    }
                    // Registering on every pass moves the slot-0 listener to the observable of the
                    // current message. Observables of a previously bound message therefore stop
                    // marking this binding dirty.
                    updateRegistration(0, messageIsVisibleObservable);
                    if (messageIsVisibleObservable != null) {
                        messageIsVisibleObservableJavaLangBooleanFalse = messageIsVisibleObservable.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(messageIsVisibleObservableJavaLangBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read message.isVisibleObservable ? @color/gray_500 : @android:color/transparent
                    messageIsVisibleObservableBindingImageButtonAndroidColorGray5001090519310 = ViewDataBinding.getColorFromResource(this.secondTextView, messageIsVisibleObservableJavaLangBooleanFalse ? R.color.gray_500 : android.R.color.transparent);
            }
            // secondTextView's text comes from getDateText. A null message or field leaves the
            // text null.
            if ((dirtyFlags & 0x182L) != 0) {
                    // read message.timeText
                    ObservableField<String> messageTimeText = null;
                    if (message != null) {
                        messageTimeText = message.getDateText();
                    }
                    updateRegistration(1, messageTimeText);
                    if (messageTimeText != null) {
                        messageTimeTextGetValue = messageTimeText.get();
                    }
            }
            // getProfileUrl supplies the URL that loadImageArgb later loads into the avatar view.
            if ((dirtyFlags & 0x184L) != 0) {
                    // read message.subtitleText
                    ObservableField<String> messageSubtitleText = null;
                    if (message != null) {
                        messageSubtitleText = message.getProfileUrl();
                    }
                    updateRegistration(2, messageSubtitleText);
                    if (messageSubtitleText != null) {
                        messageSubtitleTextGetValue = messageSubtitleText.get();
                    }
            }
            // The sender name fills textView, and its length sets one flag used for both the
            // avatar and textView. For example, "Bot" gives 3 > 0 and so true, while null or ""
            // gives 0 and so false.
            if ((dirtyFlags & 0x188L) != 0) {
                    // read message.titleText
                    ObservableField<String> messageTitleText = null;
                    if (message != null) {
                        messageTitleText = message.getSenderName();
                    }
                    updateRegistration(3, messageTitleText);
                    if (messageTitleText != null) {
                        messageTitleTextGetValue = messageTitleText.get();
                    }
                    // read message.titleText is not empty
                    messageTitleTextInt0 = (messageTitleTextGetValue != null ? messageTitleTextGetValue.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read message.nameText
                    ObservableField messageNameText = null;
                    if (message != null) {
                        messageNameText = message.getLabelState();
                    }
                    updateRegistration(4, messageNameText);
                    if (messageNameText != null) {
                        // The field is read raw and cast, so getLabelState must hold a String or
                        // null. That value becomes the image URL for imageView.
                        messageNameTextGetValue = (String) messageNameText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read message.descriptionText
                    ObservableField<String> messageDescriptionText = null;
                    if (message != null) {
                        // getTimeText supplies thirdTextView's text.
                        messageDescriptionText = message.getTimeText();
                    }
                    updateRegistration(5, messageDescriptionText);
                    if (messageDescriptionText != null) {
                        messageDescriptionTextGetValue = messageDescriptionText.get();
                    }
            }
            // getShowProfile drives thirdTextView's visibility. A null message or observable
            // leaves the flag false.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read message.isReadyObservable
                    ObservableBoolean messageIsReadyObservable = null;
                    if (message != null) {
                        messageIsReadyObservable = message.getShowProfile();
                    }
                    updateRegistration(6, messageIsReadyObservable);
                    if (messageIsReadyObservable != null) {
                        messageIsReadyObservableJavaLangBooleanFalse = messageIsReadyObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {
            // With mask 0x190 the image reloads only for a label change, a new message or a full
            // invalidation.
            BindingAdapters.loadImageArgb(this.imageView, messageNameTextGetValue, false);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only bit 0x100 reaches this line, so the listener is set on the first bind and after
            // invalidateAll, not on each message change.
            this.avatarView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.loadImageArgb(this.avatarView, messageSubtitleTextGetValue, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Both calls use the same non-empty-name flag, so the avatar and the name text always
            // receive the same visibility argument.
            BindingAdapters.setViewVisibility(this.avatarView, messageTitleTextInt0, false);
            TextViewBindingAdapter.setText(this.textView, messageTitleTextGetValue);
            BindingAdapters.setViewVisibility(this.textView, messageTitleTextInt0, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, messageTimeTextGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // setTextColor takes a resolved colour int, not a resource id, which is why the lookup
            // happens during the read phase.
            this.secondTextView.setTextColor(messageIsVisibleObservableBindingImageButtonAndroidColorGray5001090519310);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, messageDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingAdapters.setViewVisibility(this.thirdTextView, messageIsReadyObservableJavaLangBooleanFalse, false);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ActionViewModel message = this.mMessage;
        // Reading mMessage once into a local means a setMessage on another thread cannot swap it
        // between the null check and the call. With no message bound the tap does nothing, and
        // sourceId is never read.
        if (message != null) {
            message.onSenderClick();
        }
    }
}
