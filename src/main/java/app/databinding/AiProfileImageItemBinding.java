/*
 * Wraps the ai_profile_image_item layout. inflate builds the view tree and bind resolves the
 * profile image by its ID, so a binding exists only when that view is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnetra.hellobot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiProfileImageItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ShapeableImageView profileImage;

    private AiProfileImageItemBinding(ConstraintLayout rootView, ShapeableImageView profileImage) {
        this.rootView = rootView;
        this.profileImage = profileImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AiProfileImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching lets the parent supply layout params. When
        // attachToParent is true the view is added afterwards, and a null parent then throws at
        // addView.
        View view = inflater.inflate(R.layout.ai_profile_image_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return AiProfileImageItemBinding.bind(view);
    }

    public static AiProfileImageItemBinding bind(View view) {
        // Searches only the children of the given view.
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_ai_profile_image);
        if (shapeableImageView == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Missing required view with ID: ")

                    .append(view.getResources().getResourceName(R.id.iv_ai_profile_image));

            throw new NullPointerException(sb.toString());
        }
        // Assumes the layout root is a ConstraintLayout; any other root fails here with a
        // ClassCastException.
        return new AiProfileImageItemBinding((ConstraintLayout) view, shapeableImageView);
    }
}
