/*
 * Binds the AI profile image detail layout without data-binding variables. inflate turns the
 * layout resource into a view tree, bind looks up each required child by id, and the private
 * constructor only stores the views found. The loading overlay include is found as a plain view
 * and wrapped in its own binding before construction. A missing child stops binding with an
 * exception that names its resource id, so a half-filled binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnetra.hellobot.R;

/**
 * Plain view binding of the AI profile image pager screen; the loading overlay is exposed as its
 * own binding.
 */
public final class ActivityAiProfileImageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so the layout's root
   * element must be one.
   */
  private final ConstraintLayout rootView;

  public final ComposeView bottomCompose;

  public final Button btnDownload;

  public final Button btnShare;

  public final LoadingOverlayBinding fullscreenLoading;

  public final ViewPager pagerMainPreview;

  public final ProgressBar progressBar;

  public final RecyclerView rvThumbnail;

  public final TextView tvDetailTitle;

  private ActivityAiProfileImageDetailBinding(ConstraintLayout rootView, ComposeView bottomCompose,
      Button btnDownload, Button btnShare, LoadingOverlayBinding fullscreenLoading,
      ViewPager pagerMainPreview, ProgressBar progressBar, RecyclerView rvThumbnail,
      TextView tvDetailTitle) {
    this.rootView = rootView;
    this.bottomCompose = bottomCompose;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.fullscreenLoading = fullscreenLoading;
    this.pagerMainPreview = pagerMainPreview;
    this.progressBar = progressBar;
    this.rvThumbnail = rvThumbnail;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds getRoot() to a container itself.
   */
  public static ActivityAiProfileImageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAiProfileImageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added by hand only when asked, and in that
    // case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ai_profile_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiProfileImageDetailBinding bind(View rootView) {
    int id;
    // Each lookup writes its id first, then breaks out of this labeled block on null, which skips
    // every later lookup and the constructor.
    missingId: {
      id = R.id.bottom_compose;
      ComposeView bottomCompose = ViewBindings.findChildViewById(rootView, id);
      if (bottomCompose == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fullscreen_loading;
      View fullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoading == null) {
        break missingId;
      }
      // The include is located by the id on its root view, and that view is then passed to the
      // overlay binding's own bind.
      LoadingOverlayBinding binding_fullscreenLoading = LoadingOverlayBinding.bind(fullscreenLoading);

      id = R.id.pager_main_preview;
      ViewPager pagerMainPreview = ViewBindings.findChildViewById(rootView, id);
      if (pagerMainPreview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail;
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityAiProfileImageDetailBinding((ConstraintLayout) rootView, bottomCompose,
          btnDownload, btnShare, binding_fullscreenLoading, pagerMainPreview, progressBar,
          rvThumbnail, tvDetailTitle);
    }
    // id holds the last lookup tried, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
