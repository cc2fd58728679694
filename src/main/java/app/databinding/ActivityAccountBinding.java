/*
 * Gives typed, public access to the views of the activity_account layout, built by inflating that
 * layout through the data-binding runtime. The static inflate methods produce the instance, the
 * constructor only stores view references handed in by a subclass, and the protected viewModel
 * field is left for subclasses to fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.dormant.ProfileBirthdayViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAccountBinding extends ViewDataBinding {

    public final CircleImageView badgeImage;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final TextView footerText;

    public final TextView nameText;

    public final CircleImageView profileImage;

    public final ImageView statusIcon;

    public final TextView subtitleText;

    public final ToolbarWithBackBinding toolbar;

    public final TextView titleText;

    protected ProfileBirthdayViewModel viewModel;

    /**
     * Parameters arrive in a different order from the field declarations (titleText first,
     * footerText last), so a subclass must pass views by this parameter list, not by field order.
     */
    protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView nameText, ConstraintLayout contentLayout, TextView subtitleText, CircleImageView profileImage, ToolbarWithBackBinding toolbar, ImageView statusIcon, CircleImageView badgeImage, ConstraintLayout footerLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a view hierarchy itself.
        return (ActivityAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account, null, false, _bindingComponent);
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }

}
