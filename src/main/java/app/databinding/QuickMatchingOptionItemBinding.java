/*
 * Binds the quick_matching_option_item layout, a title text above a RecyclerView of options, to a
 * MatchingOptionViewModel. Inflation goes through the static overloads to
 * ViewDataBinding.inflateInternal, and the constructor keeps both views. The model is set through
 * the abstract setOptionItem and read from the protected field by getOptionItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import app.matching.ui.MatchingOptionViewModel;

public abstract class QuickMatchingOptionItemBinding extends ViewDataBinding {
  public final RecyclerView optionList;

  public final TextView titleText;

  protected MatchingOptionViewModel optionItem;

  protected QuickMatchingOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView optionList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionList = optionList;
    this.titleText = titleText;
  }

  public static QuickMatchingOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is unused, so the overload below runs with a null component rather than the
    // default one.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static QuickMatchingOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.quick_matching_option_item, root, attachToRoot, component);
  }

  public abstract void setOptionItem(MatchingOptionViewModel optionItem);

  public MatchingOptionViewModel getOptionItem() {
      return optionItem;
  }
}
