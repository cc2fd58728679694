/*
 * Binds the fragment_heart_charge layout, a heart-charging screen with three GaugeChargeButton
 * tiers, a video button, a HeartGaugeBar, a loading ProgressBar and a close image, for use with a
 * HeartChargeViewModel. Both inflate overloads pass a null parent and attachToRoot false, so the
 * returned root view is detached and its owner must add it to a container. The constructor stores
 * all twenty child views in final fields. No setter or getter for the view model is declared here;
 * mViewModel is only held as a protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_charge.custom.GaugeChargeButton;
import com.evnetra.hellobot.heart_charge.custom.GaugeVideoButton;
import com.evnetra.hellobot.heart_charge.custom.HeartGaugeBar;
import com.evnetra.hellobot.heart_charge.viewmodel.HeartChargeViewModel;

public abstract class HeartChargeFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final GaugeChargeButton smallChargeButton;

  public final GaugeChargeButton mediumChargeButton;

  public final GaugeChargeButton largeChargeButton;

  public final GaugeVideoButton videoButton;

  public final ConstraintLayout gaugeLayout;

  public final HeartGaugeBar heartGauge;

  public final ImageView heartIcon;

  public final ImageView chargeIcon;

  public final ImageView gaugeIcon;

  public final ImageView badgeIcon;

  public final ConstraintLayout contentLayout;

  public final ProgressBar loadingBar;

  public final ImageView closeImage;

  public final ConstraintLayout bottomLayout;

  public final TextView captionText;

  public final TextView noticeText;

  public final TextView countText;

  public final TextView labelText;

  public final ConstraintLayout rootLayout;

  /**
   * This field is protected and never assigned in this class. With no accessor declared, only
   * subclasses can reach it, and it stays null until one does.
   */
  protected HeartChargeViewModel mViewModel;

  /**
   * Receives views that were already found in the inflated tree. The super call records the root
   * and the count of observable local fields before the references are stored.
   */
  protected HeartChargeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, GaugeChargeButton smallChargeButton,
      GaugeChargeButton mediumChargeButton, GaugeChargeButton largeChargeButton,
      GaugeVideoButton videoButton, ConstraintLayout gaugeLayout, HeartGaugeBar heartGauge,
      ImageView heartIcon, ImageView chargeIcon, ImageView gaugeIcon, ImageView badgeIcon,
      ConstraintLayout contentLayout, ProgressBar loadingBar, ImageView closeImage,
      ConstraintLayout bottomLayout, TextView captionText, TextView noticeText, TextView countText,
      TextView labelText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.smallChargeButton = smallChargeButton;
    this.mediumChargeButton = mediumChargeButton;
    this.largeChargeButton = largeChargeButton;
    this.videoButton = videoButton;
    this.gaugeLayout = gaugeLayout;
    this.heartGauge = heartGauge;
    this.heartIcon = heartIcon;
    this.chargeIcon = chargeIcon;
    this.gaugeIcon = gaugeIcon;
    this.badgeIcon = badgeIcon;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.closeImage = closeImage;
    this.bottomLayout = bottomLayout;
    this.captionText = captionText;
    this.noticeText = noticeText;
    this.countText = countText;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
  }

  public static HeartChargeFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates with the app's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeartChargeFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the root element's layout attributes are not resolved against any
    // container. Passing false leaves the view unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_heart_charge, null, false, component);
  }
}
