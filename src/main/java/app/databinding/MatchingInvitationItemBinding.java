/*
 * Binds one matching invitation row: a profile image, heart and close images and a message text,
 * all fed from a MatchingDetail. A caller inflates the row and then hands a MatchingDetail to
 * setMatchingDetail, whose concrete subclass stores it in mMatchingDetail; getMatchingDetail reads
 * that same field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.matching.model.MatchingDetail;

public abstract class MatchingInvitationItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ImageView heartImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView messageText;
    /**
     * Starts null and stays null until setMatchingDetail runs, so getMatchingDetail returns null
     * on a fresh binding.
     */
    @Bindable
    protected MatchingDetail mMatchingDetail;

    protected MatchingInvitationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView profileImage, ImageView heartImage, ImageView closeImage, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.heartImage = heartImage;
        this.closeImage = closeImage;
        this.messageText = messageText;
    }

    /**
     * Abstract, so the concrete binding decides how the detail is stored and pushed to the views;
     * the annotation allows null.
     */
    public abstract void setMatchingDetail(@Nullable MatchingDetail matchingDetail);

    public MatchingDetail getMatchingDetail() {
        return mMatchingDetail;
    }

    @NonNull
    public static MatchingInvitationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static MatchingInvitationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.matching_invitation_item, root, attachToRoot, component);
    }
}
