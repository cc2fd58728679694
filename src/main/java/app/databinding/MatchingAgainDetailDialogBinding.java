/*
 * Holds typed references to the views of a detail dialog: root layout, close button, images and
 * texts. It also keeps a MatchingAgainDetailViewModel field that subclasses read and write. The
 * inflate methods create an instance from the dialog_matching_again_detail layout with no parent
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.matching.viewmodel.MatchingAgainDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MatchingAgainDetailDialogBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView closeButton;

  public final ImageView shadowImage;

  public final CircleImageView profileImage;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView actionText;

  /**
   * Protected; read and written by subclasses.
   */
  protected MatchingAgainDetailViewModel viewModel;

  protected MatchingAgainDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView closeButton,
      ImageView shadowImage, CircleImageView profileImage, TextView titleText, TextView bodyText,
      TextView actionText) {
    // The local field count sizes ViewDataBinding's change tracking; each view is kept in its
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.shadowImage = shadowImage;
    this.profileImage = profileImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.actionText = actionText;
  }

  /**
   * Passes a null binding component to the two-argument overload.
   */
  public static MatchingAgainDetailDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static MatchingAgainDetailDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the root view gets no parent layout
    // parameters; the caller places it, for example as dialog content.
    return ViewDataBinding.<MatchingAgainDetailDialogBinding>inflateInternal(inflater, R.layout.dialog_matching_again_detail, null, false, component);
  }
}
