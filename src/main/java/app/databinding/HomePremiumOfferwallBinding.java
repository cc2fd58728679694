/*
 * Binds a premium offerwall row (an icon, a title and a subtitle) to two variables, a selected
 * flag and a title string. The abstract setters are implemented by a subclass that stores into
 * mSelected and mTitle, which the getters return. The inflate overloads place
 * R.layout.home_premium_offerwall into an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class HomePremiumOfferwallBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Boxed Boolean, so it is null before setSelected runs; callers of getSelected must check for
   * null before unboxing.
   */
  protected Boolean mSelected;

  protected String mTitle;

  protected HomePremiumOfferwallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
      return mSelected;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
      return mTitle;
  }

  public static HomePremiumOfferwallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomePremiumOfferwallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If attachToRoot is true the inflated view is added to root; if false, root only supplies
    // layout params and the caller adds the view.
    return (HomePremiumOfferwallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_premium_offerwall, root, attachToRoot, component);
  }
}
