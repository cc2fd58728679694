/*
 * Exposes a red tooltip's icon and text views, with no bindable variables, so callers set content
 * directly on the fields. Both inflate overloads build R.layout.tooltip_red, optionally inside a
 * parent.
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

public abstract class TooltipRedBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView text;

  protected TooltipRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  public static TooltipRedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TooltipRedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the layout's binding class is not this one.
    return (TooltipRedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tooltip_red, root, attachToRoot, component);
  }
}
