/*
 * Binding for the birthday bottom-sheet list row. A subclass implements setItem to store a
 * selectable birthday in mItem for the layout to read. The inflate overloads build it from the
 * birthday_bottom_list_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

public abstract class BirthdayBottomListItemBinding extends ViewDataBinding {
  /**
   * Backs getItem. It is null until a subclass assigns it.
   */
  protected BirthDayBottomViewModel.SelectableItem.SelectableBirthDay mItem;

  protected BirthdayBottomListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(BirthDayBottomViewModel.SelectableItem.SelectableBirthDay item);

  public BirthDayBottomViewModel.SelectableItem.SelectableBirthDay getItem() {
      return mItem;
  }

  public static BirthdayBottomListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is read and passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   * With true, the row is added to root at once.
   */
  public static BirthdayBottomListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (BirthdayBottomListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.birthday_bottom_list_item, root, attachToRoot, bindingComponent);
  }
}
