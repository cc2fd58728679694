/*
 * Holds the push-permission dialog's views: close and push icons, a card, four numbered icons, and
 * title, message and confirm texts. They are passed in once through the constructor and kept as
 * final fields. Both inflate overloads create R.layout.push_allow_dialog with no parent and
 * unattached, so the caller places getRoot() into its dialog window. A PushDialogViewModel slot
 * exists for a subclass, with no setter or getter in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.push.dialog2.PushDialogViewModel;

public abstract class PushAllowDialogBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final ImageView pushIcon;

  public final CardView dialogCard;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView confirmText;

  /**
   * Protected and not exposed here, so only a subclass reads or assigns it.
   */
  protected PushDialogViewModel mViewModel;

  protected PushAllowDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView pushIcon, CardView dialogCard, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, TextView titleText,
      TextView messageText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.pushIcon = pushIcon;
    this.dialogCard = dialogCard;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.titleText = titleText;
    this.messageText = messageText;
    // All ten views are assigned before the constructor returns, so the fields are usable as soon
    // as a binding exists.
    this.confirmText = confirmText;
  }

  public static PushAllowDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component in the two-argument overload.
    return inflate(inflater, null);
  }

  public static PushAllowDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Because there is no parent, layout params on the layout's root are not applied until the
    // view is added somewhere.
    return (PushAllowDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.push_allow_dialog, null, false, component);
  }
}
