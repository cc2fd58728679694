/*
 * Binding for a notification-center description row whose only bindable value is an Integer
 * position. A subclass implements setPosition, and getPosition returns the stored value. No view
 * fields are exposed, so callers reach views through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class NotiCenterDescriptionItemBinding extends ViewDataBinding {
  /**
   * This is a boxed Integer, so it is null until a position is bound.
   */
  protected Integer mPosition;

  protected NotiCenterDescriptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
      return mPosition;
  }

  public static NotiCenterDescriptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static NotiCenterDescriptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (NotiCenterDescriptionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.noti_center_description_item, root, attachToRoot, bindingComponent);
  }
}
