/*
 * Abstract data binding for a selection item that holds one SelectionQuickViewModel; a concrete
 * subclass implements setItem and fills mItem, which getItem returns as stored. Both inflate
 * overloads finish in ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.matching.ui.SelectionQuickViewModel;

public abstract class QuickMatchingSelectionItemBinding extends ViewDataBinding {
  protected SelectionQuickViewModel mItem;

  protected QuickMatchingSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(SelectionQuickViewModel item);

  public SelectionQuickViewModel getItem() {
      return mItem;
  }

  public static QuickMatchingSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static QuickMatchingSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its generated binding; the cast holds only
    // while that layout's binding extends this class.
    return (QuickMatchingSelectionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_matching_selection_item, root, attachToRoot, component);
  }

}
