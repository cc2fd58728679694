/*
 * Binds a CardViewModel's observable fields to a profile image, a name, a message and a time text
 * view inside a constraint layout, using the data-binding dirty-flag scheme. A new view model or a
 * change to one of its observables sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, re-registers listeners on the observables the
 * set bits cover, reads their values and writes only the affected views. Bits 0x1, 0x2, 0x4, 0x8
 * and 0x10 stand for the message, time, profile URL, nickname and the boolean that picks the time
 * color; 0x20 stands for the view model itself and 0x40 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.matching.ui.CardViewModel;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileItemBinding extends MatchingMessageBinding {
    // Views
    private final ConstraintLayout containerLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers five views from the root into an array: index 0 is the container
        // layout and indices 1 to 4 go to the superclass as the image and the three text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, ids 0 to 5, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 6
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.profileImage.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameText.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70,
            // 0x7f), so a full invalidate runs every read and every view update.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit means a binding pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 to 4 for the view model's
        // observables and 5 for the view model. Each handler returns true only for fieldId 0, and
        // that return asks the framework for a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeMessage((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeTimeAgo((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeProfileUrl((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeNickname((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModel((CardViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(CardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x10, which executeBindings uses to re-read the boolean and recompute the time text
     * color.
     */
    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNickname(ObservableField<String> Nickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProfileUrl(ObservableField<String> ProfileUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimeAgo(ObservableField<String> TimeAgo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMessage(ObservableField<String> Message, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while this
        // pass runs sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        CardViewModel matchingMessage = this.matchingMessage;
        int timeTextTextColorColor = 0;
        String messageEntry = null;
        String profileImageProfileUrl = null;
        String nameTextTextEntry = null;
        String timeTextTextEntry = null;

        // 0x7f covers all seven bits; if none is set, no value is read and no view is written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a message change sets only 0x1. 0x1 & 0x61 is nonzero, but 0x1 & 0x62,
            // 0x64, 0x68 and 0x70 are all zero, so only the message is re-read. A new view model
            // sets 0x20, which every mask includes.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> matchingMessageMessage = null;
                if (matchingMessage != null) {
                    // read matchingMessage.Message
                    matchingMessageMessage = matchingMessage.getMessageText();
                }

                // Moves the listener in slot 0 onto the current message observable, or drops it
                // when that observable is null, so later edits come back through onFieldChange
                // case 0.
                updateRegistration(0, matchingMessageMessage);
                // read matchingMessage.Message.entry
                messageEntry = matchingMessageMessage != null ? matchingMessageMessage.get() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> matchingMessageTimeAgo = null;
                if (matchingMessage != null) {
                    // read matchingMessage.TimeAgo
                    matchingMessageTimeAgo = matchingMessage.getFormattedTime();
                }

                updateRegistration(1, matchingMessageTimeAgo);
                // read matchingMessage.TimeAgo.entry
                timeTextTextEntry = matchingMessageTimeAgo != null ? matchingMessageTimeAgo.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> matchingMessageProfileUrl = null;
                if (matchingMessage != null) {
                    // read matchingMessage.ProfileUrl
                    matchingMessageProfileUrl = matchingMessage.getProfileUrl();
                }

                updateRegistration(2, matchingMessageProfileUrl);
                // read matchingMessage.ProfileUrl.entry
                profileImageProfileUrl = matchingMessageProfileUrl != null ? matchingMessageProfileUrl.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> matchingMessageNickname = null;
                if (matchingMessage != null) {
                    // read matchingMessage.Nickname
                    matchingMessageNickname = matchingMessage.getUserName();
                }

                updateRegistration(3, matchingMessageNickname);
                // read matchingMessage.Nickname.entry
                nameTextTextEntry = matchingMessageNickname != null ? matchingMessageNickname.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean matchingMessageisLoading = null;
                if (matchingMessage != null) {
                    // read matchingMessage.isLoading
                    matchingMessageisLoading = matchingMessage.getShowTime();
                }

                updateRegistration(4, matchingMessageisLoading);
                // read matchingMessage.isLoading.value
                boolean isLoaded = matchingMessageisLoading != null ? matchingMessageisLoading.get() : false;
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= isLoaded ? 0x100L : 0x80L;
                }

                // read isLoading ? @color/gray_500 : @color/white
                timeTextTextColorColor = isLoaded ? ViewDataBinding.getColorFromResource(this.timeText, R.color.gray_500) : ViewDataBinding.getColorFromResource(this.timeText, R.color.white);
            }
        }

        // Each view write uses the same mask as its read above, so a view is only updated with a
        // value read in this same pass.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindings.loadImageArgb(this.profileImage, profileImageProfileUrl, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapter.setText(this.nameText, nameTextTextEntry);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // When the view model is null, messageEntry stays null and null is passed to the text
            // adapter.
            TextBindingAdapter.setText(this.messageText, messageEntry);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextBindingAdapter.setText(this.timeText, timeTextTextEntry);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // timeTextTextColorColor keeps its default of 0 unless the 0x70 branch above ran, and
            // this write runs under the same condition.
            this.timeText.setTextColor(timeTextTextColorColor);
        }
    }

    @Override
    public void setMatchingMessage(CardViewModel matchingMessage) {
        // The view model is registered in slot 5 before it is stored, so its own change
        // notifications with fieldId 0 set bit 0x20 and cause a full re-read.
        updateRegistration(5, matchingMessage);
        this.matchingMessage = matchingMessage;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // 55 is the same variable id that setVariable accepts, so listeners on this binding learn
        // that the bound variable changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 55 returns false, which tells the caller that this binding has no such
        // variable.
        switch (variableId) {
            // id of the bound view model variable
            case 55:
                 setMatchingMessage((CardViewModel) variable);
                return true;
        }
        return false;
    }

}
