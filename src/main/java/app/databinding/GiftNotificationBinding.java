/*
 * Binds a GiftMessageViewModel to a layout holding a gift notification view, a content container
 * and a message text, tracking what changed in a bit mask of dirty flags. setMessage and the
 * onChange handlers only set bits and ask for a rebind; executeBindings later takes and clears the
 * mask, reads only the observables whose bits are set, re-registers listeners on them and pushes
 * their values into the views. Bits 0x1, 0x2 and 0x4 mark the heart count, gift and received flag,
 * 0x8 the whole view model, and 0x10 a full invalidation. Every read or write of the mask happens
 * under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.matching.ui.GiftMessageViewModel;

import com.evnetra.hellobot.chat_input.custom.ChatGiftNotification;
import com.evnetra.hellobot.matching.model.MatchingGiftUI;

public class GiftNotificationBinding extends MatchingMessageGiftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mRootLayout;
    private final ChatGiftNotification mGiftNotification;
    private final ConstraintLayout mContentLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public GiftNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the four views under the root into an array indexed 0 to 3, which
        // the private constructor unpacks, so the count 4 here must match the casts there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GiftNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the message text; the superclass keeps it as messageText, which
        // executeBindings later fills.
        super(bindingComponent, root, 4, (TextView) bindings[3]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mGiftNotification = (ChatGiftNotification) bindings[1];
        this.mGiftNotification.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[2];
        this.mContentLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every view even before
        // any view model is set.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing is enough because 0x10 lies inside every mask tested in
            // executeBindings, so all three views are refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the binding variable id of the view model
        if (55 == variableId) {
            setMessage((GiftMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(GiftMessageViewModel Message) {
        // Local id 3 watches the view model itself, so onChangeViewModel sets bit 0x8 whenever it
        // reports field id 0.
        updateRegistration(3, Message);
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the observables registered in executeBindings; any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((GiftMessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GiftMessageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<MatchingGiftUI> Gift, int fieldId) {
        // Local id 1 holds the gift observable, so this handler sets the gift bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean ContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the mask in one locked step means a change arriving during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageCountGetJava = 0;
        boolean messageVisibleGetJava = false;
        ObservableField<MatchingGiftUI> messageGift = null;
        ObservableInt messageCount = null;
        ObservableBoolean messageVisible = null;
        MatchingGiftUI messageGiftGet = null;
        GiftMessageViewModel ViewModel = mMessage;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers count, view model or full invalidation; a new view model (0x8) passes
            // all three inner masks, while a count change alone (0x1) skips the gift and
            // visibility work.
            if ((dirtyFlags & 0x19L) != 0) {
                if ((ViewModel) != (null)) {
                    messageCount = ViewModel.getHeartCount();
                }
                // Registering even a null observable drops the listener on the previous view
                // model's count, so an old model no longer marks this binding dirty.
                updateRegistration(0, messageCount);
                if (messageCount != null) {
                    messageCountGetJava = messageCount.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                messageGift = ViewModel != null ? ViewModel.getGiftUi() : null;
                updateRegistration(1, messageGift);
                if (messageGift != null) {
                    messageGiftGet = messageGift.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                messageVisible = ViewModel != null ? ViewModel.getReceived() : null;
                updateRegistration(2, messageVisible);
                if (messageVisible != null) {
                    messageVisibleGetJava = messageVisible.get();
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives null when there is no view model or its gift observable is null.
            this.mGiftNotification.setGift(messageGiftGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Visibility follows the received flag, which stays false when there is no view model
            // or the flag observable is null.
            ViewBindings.setViewVisibility(this.mContentLayout, messageVisibleGetJava, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The count stays 0 when there is no view model or its count observable is null.
            GiftMessageViewModel.GiftBindingAdapters.setHeartBonusText(this.messageText, messageCountGetJava);
        }
    }

}
