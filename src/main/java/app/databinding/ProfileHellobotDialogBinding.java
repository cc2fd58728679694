/*
 * Abstract binding for the chatbot profile dialog layout. It exposes about thirty located views,
 * one nested recommendation-section binding and a ProfileHellobotViewModel for a concrete subclass
 * to bind. The fields are declared in alphabetical order, but the constructor receives them in a
 * different, layout-driven order, so the mapping below must be kept in step with the generated
 * caller. Both inflate helpers return a root that is not attached to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel;

public abstract class ProfileHellobotDialogBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayoutBody;

  public final ConstraintLayout constraintLayoutContent;

  public final CoordinatorLayout coordinatorLayoutRoot;

  public final FrameLayout frameLayoutAvatar;

  public final FrameLayout frameLayoutHeader;

  public final ImageButton imageButtonBack;

  public final ImageButton imageButtonClose;

  public final ImageButton imageButtonMenu;

  public final ImageView imageViewBadge;

  public final ImageView imageViewCover;

  public final ImageView imageViewLike;

  public final ImageView imageViewProfile;

  public final ImageView imageViewShare;

  public final ImageView imageViewStar;

  public final LinearLayout layoutExtra;

  public final LinearLayout linearLayoutFooter;

  public final LinearLayout linearLayoutTop;

  /**
   * A nested binding for an included layout rather than a plain view, so its own fields are
   * reached through it.
   */
  public final AiChatbotRecommendMessageSectionBinding profileList;

  public final ProgressBar progressBarLoading;

  public final RecyclerView recyclerViewReviews;

  public final RecyclerView recyclerViewTags;

  public final NestedScrollView scrollView;

  public final Space spaceBottom;

  public final TextView textViewCount;

  public final TextView textViewDate;

  public final TextView textViewDescription;

  public final TextView textViewLevel;

  public final TextView textViewName;

  public final TextView textViewStatus;

  public final TextView textViewSubtitle;

  public final TextView textViewTitle;

  public final WebView webView;

  protected ProfileHellobotViewModel mViewModel;

  /**
   * Arguments map by type and position: the LinearLayouts become top, footer, then extra; the
   * FrameLayouts become header, then avatar; the ImageButtons become close, back, then menu; the
   * ConstraintLayouts become content, then body. The ImageViews become profile, badge, star, like,
   * share, then cover; the RecyclerViews become reviews, then tags. The first two TextViews are
   * title and subtitle, and the remaining six are name, level, status, count, date, then
   * description.
   */
  protected ProfileHellobotDialogBinding(Object obj, View view, int i10,
                                         LinearLayout linearLayout, FrameLayout frameLayout, TextView textView, ImageButton imageButton,
                                         TextView textView2, ImageButton imageButton2, ImageButton imageButton3,
                                         ConstraintLayout constraintLayout, LinearLayout linearLayout2,
                                         ConstraintLayout constraintLayout2, CoordinatorLayout coordinatorLayout, ImageView imageView, FrameLayout frameLayout2, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ProgressBar progressBar, ImageView imageView6, Space space, AiChatbotRecommendMessageSectionBinding aiChatbotRecommendMessageSectionBinding, RecyclerView recyclerView, RecyclerView recyclerView2, NestedScrollView nestedScrollView, LinearLayout linearLayout3, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, WebView webView) {
    super(obj, view, i10);
    this.linearLayoutTop = linearLayout;
    this.frameLayoutHeader = frameLayout;
    this.textViewTitle = textView;
    this.imageButtonClose = imageButton;
    this.textViewSubtitle = textView2;
    this.imageButtonBack = imageButton2;
    this.imageButtonMenu = imageButton3;
    this.constraintLayoutContent = constraintLayout;
    this.linearLayoutFooter = linearLayout2;
    this.constraintLayoutBody = constraintLayout2;
    this.coordinatorLayoutRoot = coordinatorLayout;
    this.imageViewProfile = imageView;
    this.frameLayoutAvatar = frameLayout2;
    this.imageViewBadge = imageView2;
    this.imageViewStar = imageView3;
    this.imageViewLike = imageView4;
    this.imageViewShare = imageView5;
    this.progressBarLoading = progressBar;
    this.imageViewCover = imageView6;
    this.spaceBottom = space;
    this.profileList = aiChatbotRecommendMessageSectionBinding;
    this.recyclerViewReviews = recyclerView;
    this.recyclerViewTags = recyclerView2;
    this.scrollView = nestedScrollView;
    this.layoutExtra = linearLayout3;
    this.textViewName = textView3;
    this.textViewLevel = textView4;
    this.textViewStatus = textView5;
    this.textViewCount = textView6;
    this.textViewDate = textView7;
    this.textViewDescription = textView8;
    this.webView = webView;
  }

  public static ProfileHellobotDialogBinding inflate(LayoutInflater layoutInflater) {
    // Unlike the other single-argument helpers here, this one passes the default binding component
    // through as obj.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileHellobotDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
    // A null parent and attach false mean the dialog host must place the returned root view.
    return (ProfileHellobotDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_profile_hellobot, null, false, obj);
  }
}
