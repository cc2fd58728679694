/*
 * Abstract data binding for an image result detail screen, holding its views, from a coordinator
 * layout and collapsing app bar down to image, text and list views, plus a ResultImageViewModel
 * for a concrete subclass to bind. The constructor only stores the views it is handed. inflate
 * builds the layout without a parent, so the caller attaches the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.guide.GuideRecyclerView;

import app.binding.ResultImageViewModel;

public abstract class ResultImageDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so these references stay fixed for
   * the life of the binding.
   */
  public final ImageButton backButton;

  public final Button saveButton;

  public final ImageButton shareButton;

  public final TextView titleText;

  public final ConstraintLayout toolbarContainer;

  public final View divider;

  public final ImageView headerImage;

  public final ImageView previewImage;

  public final ImageView thumbnail;

  public final ProgressBar progressBar;

  public final GuideRecyclerView guideList;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final TextView userNameText;

  public final TextView dateText;

  public final TextView likeCountText;

  public final TextView viewCountText;

  public final TextView descriptionText;

  public final TextView tagText;

  public final TextView reportText;

  public final TextView emptyText;

  public final TextView countText;

  public final TextView hintText;

  public final TextView messageText;

  public final TextView sourceText;

  public final AppBarLayout appBar;

  public final ConstraintLayout contentLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final ConstraintLayout bottomBar;

  /**
   * getViewModel returns this field as stored, so it reads null until something assigns it.
   */
  protected ResultImageViewModel viewModel;

  /**
   * The parameters arrive in a fixed order that the calling subclass must match. Many of them
   * share a type, such as the fifteen TextViews, so a swapped argument would still compile and
   * wire the wrong view.
   */
  protected ResultImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Button saveButton, ImageButton shareButton, TextView titleText,
      ConstraintLayout toolbarContainer, View divider, ImageView headerImage,
      ImageView previewImage, ImageView thumbnail, ProgressBar progressBar,
      GuideRecyclerView guideList, RecyclerView recyclerView, NestedScrollView scrollView,
      TextView userNameText, TextView dateText, TextView likeCountText, TextView viewCountText,
      TextView descriptionText, TextView tagText, TextView reportText, TextView emptyText,
      TextView countText, TextView hintText, TextView messageText, TextView sourceText,
      AppBarLayout appBar, ConstraintLayout contentLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, ConstraintLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.toolbarContainer = toolbarContainer;
    this.divider = divider;
    this.headerImage = headerImage;
    this.previewImage = previewImage;
    this.thumbnail = thumbnail;
    this.progressBar = progressBar;
    this.guideList = guideList;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.userNameText = userNameText;
    this.dateText = dateText;
    this.likeCountText = likeCountText;
    this.viewCountText = viewCountText;
    this.descriptionText = descriptionText;
    this.tagText = tagText;
    this.reportText = reportText;
    this.emptyText = emptyText;
    this.countText = countText;
    this.hintText = hintText;
    this.messageText = messageText;
    this.sourceText = sourceText;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.bottomBar = bottomBar;
  }

  /**
   * This convenience form takes no parent and forwards to the two-argument overload with a null
   * component.
   */
  public static ResultImageDetailBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ResultImageDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and a false attach flag the layout is inflated standalone, so its root gets
    // no layout params from a parent until the caller places it.
    return (ResultImageDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_result_image_detail, null, false, component);
  }

  /**
   * The parameter is marked Nullable, so null may be passed and the stored viewModel can then be
   * null.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable ResultImageViewModel viewModel);

  public ResultImageViewModel getViewModel() {
      return viewModel;
  }
}
