/*
 * Abstract base holding the profile row's views and the MyProfileViewModel variable. A subclass
 * passes the views in through the constructor and implements setInfo, and getInfo returns whatever
 * is currently in mInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import profileviewmodel.MyProfileViewModel;

/**
 * Binding for a profile content row with no inflate helpers, so instances come from a generic
 * DataBindingUtil call or an enclosing binding.
 */
public abstract class ProfileAnonymousBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  public final View divider;

  /**
   * Profile view model given to setInfo; null until set.
   */
  protected MyProfileViewModel mInfo;

  /**
   * _localFieldCount is the number of observable slots the subclass registers with
   * updateRegistration.
   */
  protected ProfileAnonymousBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView actionText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.divider = divider;
  }

  public abstract void setInfo(@Nullable MyProfileViewModel info);

  /**
   * Returns null until a subclass stores a model in mInfo.
   */
  public MyProfileViewModel getInfo() {
      return mInfo;
  }
}
