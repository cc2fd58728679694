/*
 * Holds typed references to every view of a profile screen layout, plus the MyProfileViewModel it
 * binds: a button, nested LinearLayouts and ConstraintLayouts, dividers, images, three
 * RecyclerViews and many TextViews. The constructor assigns each view to a final field once; after
 * that only mViewModel changes, through the abstract setViewModel that a concrete subclass
 * implements, and getViewModel reads that same field. Unlike the other bindings in this package,
 * it declares no inflate or bind factory, so an instance comes from a concrete subclass or a
 * library helper.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import profileviewmodel.MyProfileViewModel;

public abstract class ProfileScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    /**
     * Containers come in two types, LinearLayout and ConstraintLayout, and fields of the same type
     * can be swapped in the constructor call without a compile error.
     */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final ConstraintLayout statsLayout;
    @NonNull
    public final ConstraintLayout badgeLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * The dividers are typed as plain View, so any View subclass passed here is accepted.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * Plain ImageView fields; profileImage and avatarImage below must be CircleImageView, which
     * the constructor signature enforces.
     */
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView moreImage;
    /**
     * Three RecyclerViews of the same type, told apart only by their position in the constructor.
     */
    @NonNull
    public final RecyclerView primaryRecycler;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final RecyclerView tertiaryRecycler;
    /**
     * Eighteen TextView fields follow, from titleText to summaryText; with that many same-typed
     * parameters, a positional mistake in the constructor call is easy to make and compiles
     * without warning.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView summaryText;
    /**
     * A second group of containers and a separator, declared after the texts; their constructor
     * parameters keep this same trailing position.
     */
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final LinearLayout columnLayout;
    @NonNull
    public final LinearLayout groupLayout;
    /**
     * Bindable view model; it is null until setViewModel stores one, so getViewModel can return
     * null.
     */
    @Bindable
    protected MyProfileViewModel mViewModel;

    /**
     * Parameters map one-to-one onto the fields in declaration order; for example, the 4th view
     * argument becomes summaryLayout and the 30th becomes nameText, out of 51 view arguments in
     * all.
     */
    protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, LinearLayout headerLayout, LinearLayout footerLayout, ConstraintLayout summaryLayout, LinearLayout tagLayout, ConstraintLayout statsLayout, ConstraintLayout badgeLayout, LinearLayout infoLayout, LinearLayout listLayout, LinearLayout buttonLayout, ConstraintLayout bottomLayout, View topDivider, View bottomDivider, ImageView coverImage, ImageView badgeImage, ImageView levelImage, ImageView badgeIcon, CircleImageView profileImage, CircleImageView avatarImage, ImageView editImage, ImageView settingsImage, ImageView closeImage, ImageView backImage, ImageView moreImage, RecyclerView primaryRecycler, RecyclerView secondaryRecycler, RecyclerView tertiaryRecycler, TextView titleText, TextView subtitleText, TextView nameText, TextView countText, TextView dateText, TextView descriptionText, TextView priceText, TextView statusText, TextView labelText, TextView valueText, TextView captionText, TextView noteText, TextView linkText, TextView hintText, TextView errorText, TextView extraText, TextView footerText, TextView summaryText, LinearLayout sectionLayout, View separatorView, ConstraintLayout contentLayout, LinearLayout rowLayout, LinearLayout columnLayout, LinearLayout groupLayout) {
        // The superclass records the root view and localFieldCount, the number of observable
        // fields this binding may listen to, before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.tagLayout = tagLayout;
        this.statsLayout = statsLayout;
        this.badgeLayout = badgeLayout;
        this.infoLayout = infoLayout;
        this.listLayout = listLayout;
        this.buttonLayout = buttonLayout;
        this.bottomLayout = bottomLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.levelImage = levelImage;
        this.badgeIcon = badgeIcon;
        this.profileImage = profileImage;
        this.avatarImage = avatarImage;
        this.editImage = editImage;
        this.settingsImage = settingsImage;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.primaryRecycler = primaryRecycler;
        this.secondaryRecycler = secondaryRecycler;
        this.tertiaryRecycler = tertiaryRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.countText = countText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.linkText = linkText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.summaryText = summaryText;
        this.sectionLayout = sectionLayout;
        this.separatorView = separatorView;
        this.contentLayout = contentLayout;
        this.rowLayout = rowLayout;
        this.columnLayout = columnLayout;
        this.groupLayout = groupLayout;
    }

    /**
     * Abstract, so the concrete subclass decides how the model is stored in mViewModel and pushed
     * to the views; null is accepted.
     */
    public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

    /**
     * Returns mViewModel as last stored, or null before any set.
     */
    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }
}
