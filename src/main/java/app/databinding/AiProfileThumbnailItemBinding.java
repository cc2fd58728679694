/*
 * Holds typed references to the six child views of the ai_profile_thumbnail_item layout and its
 * ConstraintLayout root, so callers reach them without repeated lookups. inflate builds the layout
 * unattached, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * each child by id in a fixed order and creates the object only when all six are found. The first
 * missing child raises a NullPointerException that names that view's resource.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evnetra.hellobot.R;

public final class AiProfileThumbnailItemBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ImageView dimmedImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final TextView remainText;

  @NonNull
  public final TextView waitingText;

  private AiProfileThumbnailItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ShapeableImageView profileImage,
                                        @NonNull ImageView dimmedImage, @NonNull TextView countText,
                                        @NonNull TextView expiredText,
                                        @NonNull TextView remainText,
                                        @NonNull TextView waitingText) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.dimmedImage = dimmedImage;
    this.countText = countText;
    this.expiredText = expiredText;
    this.remainText = remainText;
    this.waitingText = waitingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiProfileThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    // Inflates with attach false so inflate returns the layout's own root, not the parent, and
    // attaching is done by hand below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ai_profile_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiProfileThumbnailItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message reports.
    int id;
    // Each step assigns id first and breaks out of this block on a null lookup; reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.iv_ai_profile_preview;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.iv_dimmed;
      ImageView dimmedImage = ViewBindings.findChildViewById(rootView, id);
      if (dimmedImage == null) {
        break missingId;
      }

      id = R.id.tv_ai_profile_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_ai_profile_expired;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.tv_ai_profile_remain;
      TextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.tv_ai_profile_waiting;
      TextView waitingText = ViewBindings.findChildViewById(rootView, id);
      if (waitingText == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new AiProfileThumbnailItemBinding((ConstraintLayout) rootView, profileImage,
          dimmedImage, countText, expiredText, remainText, waitingText);
    }
    // Turns the failing int id into its resource name, for example a name of the form
    // package:id/tv_ai_profile_remain, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
