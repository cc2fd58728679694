/*
 * Exposes the item_ab row of the enabled_abtest_item layout, with its name, group name, group
 * status and divider views, and an EnabledAbTestItem variable for a subclass to bind. The inflate
 * overloads inflate that layout and cast the binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.debug.model.EnabledAbTestItem;

public abstract class EnabledAbTestItemBinding extends ViewDataBinding {
  
  public final View groupDivider;
  
  public final TextView groupName;
  
  public final TextView groupStatus;
  
  public final LinearLayout itemAb;
  
  public final TextView nameTextView;
  
  protected EnabledAbTestItem mItem;
  
  /**
   * The container comes first, then the text views, then the divider; subclasses must keep this
   * order.
   */
  protected EnabledAbTestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemAb, TextView nameTextView, TextView groupName, TextView groupStatus,
      View groupDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAb = itemAb;
    this.nameTextView = nameTextView;
    this.groupName = groupName;
    this.groupStatus = groupStatus;
    this.groupDivider = groupDivider;
  }
  
  public abstract void setItem(EnabledAbTestItem item);

  /**
   * Null until an item has been stored in mItem.
   */
  public EnabledAbTestItem getItem() {
      return mItem;
  }
  
  /**
   * Delegates with a null binding component.
   */
  public static EnabledAbTestItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  public static EnabledAbTestItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<EnabledAbTestItemBinding>inflateInternal(inflater, R.layout.enabled_abtest_item, root, attachToRoot, component);
  }
}
