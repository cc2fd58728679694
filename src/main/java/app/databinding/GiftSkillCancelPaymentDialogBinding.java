/*
 * Exposes the views of the gift skill cancel-payment dialog layout and inflates that layout as a
 * binding. The constructor fills the six view fields once, and the inflate overloads use either
 * the default binding component or the one given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import gift.GiftSkillViewModel;

/**
 * Binding for the gift skill cancel payment dialog layout.
 */
public abstract class GiftSkillCancelPaymentDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so the views stay fixed for the
   * life of the binding.
   */
  public final ImageButton closeButton;

  public final CardView cardView;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView confirmText;

  /**
   * No setter is declared here, so this field is set only by code in a subclass.
   */
  protected GiftSkillViewModel paymentItem;

  /**
   * _localFieldCount is the number of observed fields the subclass declares; it is passed straight
   * to ViewDataBinding.
   */
  protected GiftSkillCancelPaymentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, CardView cardView, ImageView iconImage,
      TextView titleText, TextView messageText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  /**
   * Dialogs have no parent at inflate time, so both overloads inflate detached.
   */
  public static GiftSkillCancelPaymentDialogBinding inflate(LayoutInflater inflater) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GiftSkillCancelPaymentDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Parent is null and attach is false, so the caller must add the returned root to a window or
    // dialog itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_skill_cancel_payment, null, false, component);
  }
}
