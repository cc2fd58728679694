/*
 * Binds one notification row (icon, title, message and time texts) to a NotiItem model. setItem is
 * abstract, and its subclass implementation keeps the model in mItem, which getItem returns. Rows
 * are created through the inflate overloads from R.layout.noti_item, either attached to a parent
 * or detached for a caller to place.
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
import com.evnetra.hellobot.notiCenter.model.NotiItem;

public abstract class NotiItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView timeText;

  /**
   * Starts null; getItem reflects only what the setItem implementation last stored here.
   */
  protected NotiItem mItem;

  protected NotiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView messageText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  public abstract void setItem(NotiItem item);

  public NotiItem getItem() {
      return mItem;
  }

  public static NotiItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static NotiItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the layout's binding is of another type.
    return (NotiItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.noti_item, root, attachToRoot, component);
  }
}
