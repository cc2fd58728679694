/*
 * Binds the matching_message_other_with_profile layout, which has a circular profile image and
 * name, message and time texts, with a CardViewModel as its variable. Inflation goes through the
 * two overloads into inflateInternal. The view model is passed in through the abstract
 * setMatchingMessage and read back by getMatchingMessage from the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.CardViewModel;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MatchingMessageBinding extends ViewDataBinding {

    protected MatchingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView profileImage, TextView nameText, TextView messageText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    /**
     * Delegates with a null binding component; root and attachToRoot are passed through unchanged.
     */
    public static MatchingMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    public static MatchingMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.matching_message_other_with_profile,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    public final CircleImageView profileImage;
    public final TextView nameText;
    public final TextView messageText;
    public final TextView timeText;

    /**
     * Abstract, so every concrete binding class must implement it. The getter below only reports
     * what is in the protected field, which stays null until assigned.
     */
    public abstract void setMatchingMessage(CardViewModel matchingMessage);

    public CardViewModel getMatchingMessage() {
        return matchingMessage;
    }

    protected CardViewModel matchingMessage;
}
