/*
 * Binds the fragment_sub_category layout, a single RecyclerView, for a screen backed by
 * SubCategoryViewModel. Both inflate overloads pass a null parent and attachToRoot false, so the
 * caller gets a detached root view and must attach it itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.viewmodel.SubCategoryViewModel;

public abstract class SubCategoryFragmentBinding extends ViewDataBinding {
  public final RecyclerView listView;

  protected SubCategoryViewModel mViewModel;

  protected SubCategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public static SubCategoryFragmentBinding inflate(LayoutInflater inflater) {
    // The return value is unused; the overload below receives null as its component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static SubCategoryFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_category, null, false, component);
  }
}
