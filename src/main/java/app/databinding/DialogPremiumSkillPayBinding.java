/*
 * Exposes the views of a premium skill payment dialog: an outer linear layout, a content area, a
 * payback view, icon and close images, and title, message, price, count and confirm texts. It also
 * holds a protected PremiumSkillViewModel reference for the concrete binding. Both inflate methods
 * build the binding from dialog_premium_skill_pay through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart.custom.HeartPaybackView;

import app.skill.ui2.PremiumSkillViewModel;

public abstract class DialogPremiumSkillPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HeartPaybackView paybackView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView confirmText;

  protected PremiumSkillViewModel mViewModel;

  protected DialogPremiumSkillPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ConstraintLayout contentLayout, HeartPaybackView paybackView,
      ImageView iconImage, ImageView closeImage, TextView titleText, TextView messageText,
      TextView priceText, TextView countText, TextView confirmText) {
    // The generated subclass passes in every view after mapping the layout; this base only keeps
    // the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.paybackView = paybackView;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.priceText = priceText;
    this.countText = countText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static DialogPremiumSkillPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component, so the library's default binding component is used.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogPremiumSkillPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is always inflated with no parent and attachToRoot false, so the caller attaches
    // the root itself, and layout parameters on the root element are not applied here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_premium_skill_pay, null, false, component);
  }
}
