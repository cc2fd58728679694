/*
 * Holds the views of a skill detail screen together with two bound models: a ScreenViewModel
 * summary and a SkillDetailViewModel detail. The screen has an app bar with a collapsing toolbar,
 * a nested scroll view, four RecyclerViews, a WebView, many text and image views and a bottom bar.
 * Unlike the other bindings in this package, it declares no static inflate methods, so no factory
 * here ties it to a layout id. Each model has an abstract setter for a subclass and a getter that
 * returns its protected field. Nothing in this class assigns those fields, so they stay null until
 * a subclass does.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.base.ScreenViewModel;
import app.skill.ui2.SkillDetailViewModel;

public abstract class WebDetailBinding extends ViewDataBinding {
  /**
   * These are the header controls. Like every view below, each one is final and assigned once in
   * the constructor.
   */
  public final ImageButton backButton;

  public final ImageButton shareButton;

  public final ImageButton moreButton;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final TextView titleText;

  public final ImageButton closeButton;

  public final ImageButton favoriteButton;

  public final ConstraintLayout rootLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final ConstraintLayout contentLayout;

  public final LinearLayout actionLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final CardView cardView;

  public final ImageView photoImage;

  public final ImageView thumbnailImage;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final ImageView iconImage;

  public final ImageView bannerImage;

  /**
   * These are four separate lists; this class sets no adapter or layout manager on any of them.
   */
  public final RecyclerView topRecycler;

  public final RecyclerView middleRecycler;

  public final RecyclerView bottomRecycler;

  public final RecyclerView extraRecycler;

  public final ProgressBar loadingBar;

  public final TextView emptyText;

  public final NestedScrollView scrollView;

  public final LinearLayout bottomBarLayout;

  /**
   * These fifteen TextViews share one type, so an argument placed in the wrong constructor slot
   * among them would still compile.
   */
  public final TextView nameText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final TextView dateText;

  public final TextView priceText;

  public final TextView countText;

  public final TextView statusText;

  public final TextView labelText;

  public final TextView infoText;

  public final TextView noteText;

  public final TextView hintText;

  public final TextView valueText;

  public final TextView captionText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * This comes from the Material library; this class only exposes it and attaches no listener.
   */
  public final AppBarLayout appBarLayout;

  public final LinearLayout toolbarLayout;

  public final ConstraintLayout infoLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout bodyLayout;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout sideLayout;

  public final LinearLayout extraLayout;

  /**
   * This class loads no URL and sets no WebViewClient, so that setup is left to the code holding
   * the binding.
   */
  public final WebView webView;

  /**
   * The summary model, typed as the broader ScreenViewModel; it stays null until a subclass
   * assigns it.
   */
  protected ScreenViewModel summaryItem;

  /**
   * The detail model is held in its own field, separate from summaryItem, with its own setter and
   * getter.
   */
  protected SkillDetailViewModel detailItem;

  /**
   * Takes fifty-four views in one fixed order. Many neighbouring parameters share a type, so
   * arguments passed positionally must match that order exactly.
   */
  protected WebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton shareButton, ImageButton moreButton, Button firstButton,
      Button secondButton, Button thirdButton, TextView titleText, ImageButton closeButton,
      ImageButton favoriteButton, ConstraintLayout rootLayout, LinearLayout headerLayout,
      LinearLayout footerLayout, ConstraintLayout contentLayout, LinearLayout actionLayout,
      CoordinatorLayout coordinatorLayout, CardView cardView, ImageView photoImage,
      ImageView thumbnailImage, ImageView avatarImage, ImageView badgeImage, ImageView iconImage,
      ImageView bannerImage, RecyclerView topRecycler, RecyclerView middleRecycler,
      RecyclerView bottomRecycler, RecyclerView extraRecycler, ProgressBar loadingBar,
      TextView emptyText, NestedScrollView scrollView, LinearLayout bottomBarLayout,
      TextView nameText, TextView subtitleText, TextView descriptionText, TextView dateText,
      TextView priceText, TextView countText, TextView statusText, TextView labelText,
      TextView infoText, TextView noteText, TextView hintText, TextView valueText,
      TextView captionText, TextView detailText, TextView footerText, AppBarLayout appBarLayout,
      LinearLayout toolbarLayout, ConstraintLayout infoLayout,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout bodyLayout,
      ConstraintLayout bottomLayout, ConstraintLayout sideLayout, LinearLayout extraLayout,
      WebView webView) {
    // This call must come first, as Java requires; it records the root view and the number of
    // observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.favoriteButton = favoriteButton;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.cardView = cardView;
    this.photoImage = photoImage;
    this.thumbnailImage = thumbnailImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.bannerImage = bannerImage;
    this.topRecycler = topRecycler;
    this.middleRecycler = middleRecycler;
    this.bottomRecycler = bottomRecycler;
    this.extraRecycler = extraRecycler;
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.scrollView = scrollView;
    this.bottomBarLayout = bottomBarLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.appBarLayout = appBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.infoLayout = infoLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.sideLayout = sideLayout;
    this.extraLayout = extraLayout;
    this.webView = webView;
  }

  /**
   * This method is abstract, so a subclass decides how the value is stored and whether bound views
   * refresh.
   */
  public abstract void setSummaryItem(ScreenViewModel summaryItem);

  /**
   * Returns the protected field directly, without copying it.
   */
  public ScreenViewModel getSummaryItem() {
      return summaryItem;
  }

  /**
   * Same contract as setSummaryItem, applied to the detail model.
   */
  public abstract void setDetailItem(SkillDetailViewModel detailItem);

  public SkillDetailViewModel getDetailItem() {
      return detailItem;
  }
}
