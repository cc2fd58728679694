/*
 * Binds a chat gift row to a GiftMessageViewModel set through setGift or setVariable. The model
 * exposes three observables: one feeds the gift notification view, and two set the text view's
 * text and its visibility. setGift, onFieldChange and invalidateAll only set dirty bits under the
 * lock and ask for a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose mask matches. Each inner observable is read and registered again whenever its
 * own bit, the model bit or the full-rebind bit is set, so swapping the model moves the listeners
 * to the new model's observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.card.GiftMessageViewModel;
import com.evnetra.hellobot.chat_input.custom.ChatGiftNotification;
import com.evnetra.hellobot.chatroom.model.ChatbotGift;
import app.binding2.ViewBindings;

/**
 * Binds a chat gift notification. Dirty bits: 0x1 giftState, 0x2 isVisible, 0x4 messageText, 0x8
 * view model, 0x10 full rebind.
 */
public class MessageItemGiftBindingImpl extends MessageItemGiftBinding  {

    /**
     * Both are null, so the layout has no included layouts and no id-only views for mapBindings to
     * collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;

    private final ChatGiftNotification giftView;

    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows it to 0x10, which
     * every view mask still matches.
     */
    private long dirtyFlags = -1L;

    public MessageItemGiftBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Three view slots are mapped: 0 is the root, 1 is the text view handed to the base class,
        // and 2 is the gift notification view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MessageItemGiftBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view0, final Object[] bindings) {
        // Four observed slots: 0 giftState, 1 isVisible, 2 messageText, 3 view model.
        super(bindingComponent, view0, 4, (TextView) bindings[1]);
        root = (ConstraintLayout) bindings[0];
        // Once a view is mapped its layout tag is cleared, and the binding reaches it through the
        // fields from then on.
        root.setTag(null);
        giftView = (ChatGiftNotification) bindings[2];
        giftView.setTag(null);
        messageText.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(view0);
        invalidateAll();
    }

    /**
     * fieldId 0 is the notice that the whole model changed; any other property id returns false
     * and sets no bit. The three handlers below follow the same rule, each for its own bit.
     */
    private boolean onViewModelChanged(GiftMessageViewModel data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }
    private boolean onGiftChanged(androidx.databinding.ObservableField data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 giftState, 1 isVisible, 2
     * messageText, 3 the model. Returning true tells the base class a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGiftChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onTextChanged((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onViewModelChanged((GiftMessageViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that lands during the bind sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GiftMessageViewModel model = this.mGift;
        // These defaults are kept when the model or an observable is null: false for visibility
        // and null for the text.
        boolean androidxDatabindingViewDataBindingSafeUnboxSviewModelIsVisible = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTextviewModelMessageText = null;
        androidx.databinding.ObservableField giftState = null;
        androidx.databinding.ObservableBoolean isVisible = null;
        // This local shadows nothing from the view model. It holds the unwrapped gift, which stays
        // null when the model or state is missing.
        ChatbotGift gift = null;
        // This local shadows the messageText view field, which is why the view is reached below as
        // this.messageText.
        androidx.databinding.ObservableField messageText = null;

        // 0x1f is every bit, so any pending change enters this read phase.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers giftState, the model and the full rebind. Example: if only the text
            // changed (0x4), then 0x4 & 0x19 is 0, so the gift is not read again and the gift view
            // is left alone.
            if((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read gift.giftState
                    giftState = model.getGiftState();
                }
                // This runs even with no model, and registering null drops the listener on the
                // previous model's gift state.
                updateRegistration(0, giftState);

                if(giftState != null) {
                    // read gift.giftState.get()
                    gift = (ChatbotGift) giftState.get();
                }
            }

            // 0x1a covers isVisible, the model and the full rebind. A flag-only change (0x2) skips
            // the other two reads.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read gift.isVisible
                    isVisible = model.getShowDivider();
                }
                updateRegistration(1, isVisible);

                if(isVisible != null) {
                    // read gift.isVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxSviewModelIsVisible = isVisible.get();
                }
            }

            // 0x1c covers messageText, the model and the full rebind.
            if((dirtyFlags & 0x1cL) != 0) {
                if(model != null) {
                    // read gift.messageText
                    messageText = model.getDateText();
                }
                updateRegistration(2, messageText);

                if(messageText != null) {
                    // read gift.messageText.get()
                    androidxDatabindingViewDataBindingSafeUnboxTextviewModelMessageText = (String) messageText.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes null to the view when there is no model or gift state.
            this.giftView.setGift(gift);
        }
        // The mask matches the read above, so the text passed here is always the value just read,
        // or null.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextBindingAdapter.bindText(this.messageText, androidxDatabindingViewDataBindingSafeUnboxTextviewModelMessageText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Visibility is applied after the text and comes from isVisible alone. Example: a null
            // model gives false.
            ViewBindings.setViewVisibility(this.messageText, androidxDatabindingViewDataBindingSafeUnboxSviewModelIsVisible, false);
        }
    }
    @Override
    public void setGift(final GiftMessageViewModel gift) {
        // Observing the model in slot 3 means a model-level change (0x8) re-reads all three inner
        // observables.
        updateRegistration(3, gift);
        this.mGift = gift;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 55 is the same id that setVariable accepts, so observers of this binding hear that the
        // variable changed.
        notifyPropertyChanged(55);
        // This only schedules executeBindings; the views change on the later pass, not here.
        super.requestRebind();
    }
    /**
     * Returns true while any bit is set, including the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Assigns 0x10 rather than ORing it, which drops the other bits. Because 0x10 is in masks
     * 0x19, 0x1a and 0x1c, every view is rebound anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        requestRebind();
    }
    /**
     * Any id other than 55 returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setGift((GiftMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
