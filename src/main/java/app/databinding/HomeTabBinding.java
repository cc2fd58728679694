/*
 * Holds the swipe-refresh container and the recycler view of a home tab, plus the HomeTabViewModel
 * field that subclasses read and write. The inflate methods create an instance from the
 * fragment_home_tab layout without any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.viewmodel.HomeTabViewModel;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

public abstract class HomeTabBinding extends ViewDataBinding {
  public final LeafySwipeRefresh swipeRefresh;

  public final RecyclerView recyclerView;

  /**
   * Protected; read and written by subclasses.
   */
  protected HomeTabViewModel viewModel;

  protected HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeafySwipeRefresh swipeRefresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  /**
   * Passes a null binding component to the two-argument overload.
   */
  public static HomeTabBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static HomeTabBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the root view has no parent layout
    // parameters until the caller attaches it.
    return ViewDataBinding.<HomeTabBinding>inflateInternal(inflater, R.layout.fragment_home_tab, null, false, component);
  }
}
