/*
 * Binds a chat message view model to a message row. It reads observable fields from the item,
 * writes them into an avatar image and two text views, and sends avatar clicks back to the item.
 * All change tracking goes through one bit set, mDirtyFlags: setItem and the field-change
 * callbacks set bits, requestRebind schedules a pass, and executeBindings takes and clears the
 * bits, then recomputes only the views whose masks match. Each observable read during a pass is
 * re-registered under a fixed local field id, so its later changes arrive in onFieldChange and
 * mark the matching bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.card.ActionViewModel;
import click.ClickHandler;
import app.binding2.ViewBindings;
import adapters.TextBindingAdapter;

public class ChatbotMessageBinding extends TypingMessageItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that carry no binding expressions fixed slots, 4 and 5, in the array
     * that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_chatbot_text, 4);
        sViewsWithIds.put(R.id.chatbot_typing, 5);
    }
    // views
    private final ConstraintLayout mRootLayout;
    // listeners
    private final View.OnClickListener mCallback1;
    // state
    private long mDirtyFlags = -1L;

    public ChatbotMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, and every one of them is cast in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatbotMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids, 0 to 4, that onFieldChange dispatches on.
        // Each cast must match the view type at that index, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 5
                , (ImageView) bindings[5]
                , (CircleImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                );
        // Clears the tag on each bound view after mapBindings has placed it in the array.
        this.avatarImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the initial -1 with the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1 and are then set to 0x20 by the constructor, so this returns true
        // until a pass has cleared them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is local 0, 0x2 local 1, 0x4 the item, 0x8 local 3, 0x10 local 4
                // and 0x20 a full refresh. Every mask in executeBindings includes 0x20, so the
                // next pass rebuilds all views and reattaches the click listener.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of this binding's item variable. Any other id returns false, which tells
        // the caller nothing was set, and a value of the wrong type fails the cast.
        if (55 == variableId) {
            setItem((ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ActionViewModel Item) {
        // Registers the new item as local field 2, replacing any earlier one, so a later
        // whole-object change on it sets 0x4.
        updateRegistration(2, Item);
        this.item = Item;
        synchronized(this) {
            // 0x4 is in every value mask (0x25, 0x26, 0x2c, 0x34) but not in the listener mask
            // 0x20, so a new item refreshes all shown values without reattaching the click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A slot outside
        // 0 to 4 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessage(((ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeModelTyping(((ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeModel(((ActionViewModel) object), fieldId);
            case 3 :
                return onChangeModelTimestamp(((ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeModelSender(((ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(ObservableField<java.lang.String> ModelMessage, int fieldId) {
        // Only property id 0, the whole-object change an ObservableField reports from set(), marks
        // a bit. Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTyping(ObservableBoolean ModelTyping, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the item itself, only a whole-object notification counts. A notification for a single
     * named property returns false and leaves the views as they are.
     */
    private boolean onChangeModel(ActionViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSender(ObservableField<java.lang.String> ModelSender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimestamp(ObservableField<java.lang.String> ModelTimestamp, int fieldId) {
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
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in for a missing item or field: null text, false for both booleans
        // and 0 for the length.
        boolean timestampIsNotEmpty = false;
        java.lang.String senderGet = null;
        java.lang.String messageGet = null;
        ObservableField<java.lang.String> message = null;
        ObservableField<java.lang.String> sender = null;
        java.lang.String avatarUrlGet = null;
        boolean typingGet = false;
        ObservableBoolean typing = null;
        ActionViewModel Model = item;
        ObservableField<java.lang.String> avatarUrl = null;
        int messageInt0 = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is 0x20, 0x4 and 0x1: a full refresh, a new item, or a change to the field
            // registered as local 0.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read model.message
                    message = (Model != null) ? Model.getDateText() : null;
                    // Re-registering on every pass moves the listener onto the current item's
                    // field. With a null item, null is registered for this slot.
                    updateRegistration(0, message);


                    if (message != null) {
                        // read model.message.get()
                        messageGet = message.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {


                    // read model.typing
                    typing = (Model != null) ? Model.getShowDivider() : null;
                    updateRegistration(1, typing);


                    if (typing != null) {
                        // read model.typing.get()
                        typingGet = typing.get();
                    }
            }
            // 0x2c is 0x20, 0x4 and 0x8. The field read here is registered as local 3, so its
            // changes come back through case 3 and set 0x8.
            if ((dirtyFlags & 0x2cL) != 0) {


                    // read model.avatarUrl
                    avatarUrl = (Model != null) ? Model.getProfileUrl() : null;
                    updateRegistration(3, avatarUrl);


                    if (avatarUrl != null) {
                        // read model.avatarUrl.get()
                        avatarUrlGet = avatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read model.sender
                    sender = (Model != null) ? Model.getSenderName() : null;
                    updateRegistration(4, sender);


                    if (sender != null) {
                        // read model.sender.get()
                        senderGet = sender.get();
                    }


                    // Example: a sender of "Bot" gives length 3, so timestampIsNotEmpty is true. A
                    // null or empty sender keeps the length at 0, so it is false.
                    if (senderGet != null) {
                        // read model.sender.get().length()
                        messageInt0 = senderGet.length();
                    }


                    // read (model.sender.get().length()) > (0)
                    timestampIsNotEmpty = (messageInt0) > (0);
            }
    }
        // The listener is attached only on a full refresh. It reads item at click time, so
        // replacing the item does not require attaching it again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindings.loadCircleImage(this.avatarImage, avatarUrlGet);
        }
        // avatarImage and timeText both take their visibility flag from the sender length, and
        // timeText gets the sender string as its text.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.setViewVisibility(this.avatarImage, timestampIsNotEmpty, false);
            TextBindingAdapter.setText(this.timeText, senderGet);
            ViewBindings.setViewVisibility(this.timeText, timestampIsNotEmpty, false);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextBindingAdapter.setText(this.messageText, messageGet);
        }
        // messageText's visibility follows the boolean registered as local field 1.
        if ((dirtyFlags & 0x26L) != 0) {
            ViewBindings.setViewVisibility(this.messageText, typingGet, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // the only listener here is the avatar click, so the source id is not checked
        ActionViewModel model = item;
        // item is read once into a local, so the null check and the call use the same object. With
        // no item, the click does nothing.
        if (model != null) {
            model.onSenderClick() ;
        }
    }
}
