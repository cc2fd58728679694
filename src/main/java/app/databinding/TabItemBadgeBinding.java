/*
 * View binding for a tab item with a badge icon and a title. The inflate methods load the
 * tab_item_on_top_with_badge layout, optionally add it to a parent, and hand the root to bind.
 * bind looks up both child views by id and builds the binding, or throws naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

public final class TabItemBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView titleText;

    private TabItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIcon,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.tab_item_on_top_with_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBadgeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns its id before searching, so a break leaves id holding the missing
        // view's id; for example, if iv_badge is found but tv_title is not, the message names
        // tv_title.
        missingId: {
            id = R.id.iv_badge;
            ImageView badgeIcon = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (titleText == null) {
                break missingId;
            }

            // Assumes the root view is a ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            return new TabItemBadgeBinding((ConstraintLayout) rootView, badgeIcon, titleText);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
