/*
 * Wraps the inflated activity_ai_profile_image_list layout and hands out typed references to its
 * views, so callers never look views up by id. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each required child, wraps the three included sub-layouts in their own
 * binding objects, and throws a NullPointerException naming the first id it cannot find. Once
 * built, the object only holds references and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnetra.hellobot.R;

public final class ActivityAiProfileImageListBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the container field points at this same view.
   */
  private final ConstraintLayout rootView;

  public final Button btnNewProfile;

  public final ConstraintLayout container;

  /**
   * Included sub-layouts are exposed as their own binding objects rather than raw views, so their
   * children are reached through them.
   */
  public final LoadingOverlayBinding fullscreenLoading;

  public final AiProfileItemBinding imageExpired;

  public final ProgressBar progressBar;

  public final RecyclerView profileImageList;

  public final ToolbarWithDownloadBinding toolbar;

  private ActivityAiProfileImageListBinding(ConstraintLayout rootView,
      Button btnNewProfile, ConstraintLayout container,
      LoadingOverlayBinding fullscreenLoading, AiProfileItemBinding imageExpired,
      ProgressBar progressBar, RecyclerView profileImageList,
      ToolbarWithDownloadBinding toolbar) {
    this.rootView = rootView;
    this.btnNewProfile = btnNewProfile;
    this.container = container;
    this.fullscreenLoading = fullscreenLoading;
    this.imageExpired = imageExpired;
    this.progressBar = progressBar;
    this.profileImageList = profileImageList;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAiProfileImageListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added afterwards only when attachToParent is true,
   * so parent must be non-null in that case or addView throws. With attachToParent false, parent
   * only supplies layout params.
   */
  public static ActivityAiProfileImageListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_profile_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block gives every lookup one shared failure path: id always holds the last id
   * tried, so a break reports exactly the view that was missing.
   */
  public static ActivityAiProfileImageListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_new_profile;
      Button btnNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnNewProfile == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as container, so a root that is not a
      // ConstraintLayout fails with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fullscreen_loading;
      View fullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoading == null) {
        break missingId;
      }
      LoadingOverlayBinding binding_fullscreenLoading = LoadingOverlayBinding.bind(fullscreenLoading);

      id = R.id.image_expired;
      View imageExpired = ViewBindings.findChildViewById(rootView, id);
      if (imageExpired == null) {
        break missingId;
      }
      AiProfileItemBinding binding_imageExpired = AiProfileItemBinding.bind(imageExpired);

      id = com.evnetra.hellobot.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_ai_profile;
      RecyclerView profileImageList = ViewBindings.findChildViewById(rootView, id);
      if (profileImageList == null) {
        break missingId;
      }

      id = R.id.toolbar_ai_profile_image;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithDownloadBinding binding_toolbar = ToolbarWithDownloadBinding.bind(toolbar);

      return new ActivityAiProfileImageListBinding((ConstraintLayout) rootView, btnNewProfile,
          container, binding_fullscreenLoading, binding_imageExpired, progressBar, profileImageList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
