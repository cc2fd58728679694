/*
 * Holds direct references to the views of a chat screen layout, and to the ChatroomViewModel that
 * a concrete subclass binds into them. The subclass looks the views up and passes them to the
 * constructor. It also implements setViewModel. getViewModel only returns whatever a subclass has
 * stored in mViewModel, because nothing in this class writes that field. Every view field is final
 * and is assigned once in the constructor, so the set of views is fixed for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.card.ChatroomViewModel;

import com.evnetra.hellobot.chatroom.custom.ChatActionSheet;
import com.evnetra.hellobot.heart.custom.HeartPaybackView;
import com.evnetra.hellobot.utils.custom.BackButton;

public abstract class ScreenChatBinding extends ViewDataBinding {
  public final ChatActionSheet actionSheet;

  public final TextView actionText;

  public final LinearLayout actionLayout;

  public final ImageView avatarImage;

  public final ImageButton backButton;

  public final FrameLayout bottomFrame;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout buttonRow;

  public final ImageButton closeButton;

  public final ConstraintLayout contentLayout;

  public final TextView countText;

  public final TextView descriptionText;

  public final AppCompatImageView headerImage;

  public final LinearLayout headerLayout;

  public final HeartPaybackView heartPaybackView;

  public final ImageView iconBottom;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final ImageView iconTop;

  public final ConstraintLayout listLayout;

  public final RelativeLayout emptyLayout;

  public final LinearLayout footerLayout;

  public final ProgressBar progressBar;

  public final TextView priceText;

  public final Button primaryButton;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final Button secondaryButton;

  public final ImageButton shareButton;

  public final TextView subtitleText;

  public final FrameLayout topFrame;

  public final TextView titleText;

  public final BackButton toolbarBackButton;

  /**
   * Protected so the concrete binding can write it from setViewModel. It stays null until that
   * happens.
   */
  protected ChatroomViewModel mViewModel;

  /**
   * The parameters follow the layout's view order, not the field declaration order. A subclass
   * must pass the views in exactly this sequence. Several neighbours share a type (ImageButton,
   * ConstraintLayout, TextView), so swapping two of them still compiles but wires the wrong view.
   */
  protected ScreenChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageButton backButton, BackButton toolbarBackButton,
      ImageButton closeButton, Button primaryButton, Button secondaryButton, ImageButton shareButton,
      ConstraintLayout bottomLayout, ChatActionSheet actionSheet, ProgressBar progressBar,
      HeartPaybackView heartPaybackView, ConstraintLayout contentLayout, ImageView avatarImage,
      FrameLayout topFrame, FrameLayout bottomFrame, ImageView iconLeft, ImageView iconRight,
      ImageView iconTop, ImageView iconBottom, LinearLayout buttonRow, ConstraintLayout listLayout,
      RecyclerView recyclerView, LinearLayout headerLayout, AppCompatImageView headerImage,
      RelativeLayout emptyLayout, TextView titleText, TextView subtitleText,
      TextView descriptionText, TextView countText, LinearLayout footerLayout, TextView priceText,
      TextView actionText, LinearLayout actionLayout) {
    // The base class takes the root view and reserves _localFieldCount slots for observed fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.toolbarBackButton = toolbarBackButton;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.shareButton = shareButton;
    this.bottomLayout = bottomLayout;
    this.actionSheet = actionSheet;
    this.progressBar = progressBar;
    this.heartPaybackView = heartPaybackView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.buttonRow = buttonRow;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
  }

  /**
   * Left to the concrete binding, which decides how the model's data reaches the views and when a
   * rebind is scheduled.
   */
  public abstract void setViewModel(ChatroomViewModel viewModel);

  /**
   * Returns the stored model as is, so callers must handle null before a model has been set.
   */
  public ChatroomViewModel getViewModel() {
      return mViewModel;
  }
}
