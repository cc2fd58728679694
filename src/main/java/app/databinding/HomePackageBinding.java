/*
 * Binding for a home package section: a NestedScrollableHost wrapping a RecyclerView, with title
 * and subtitle text views. The bindable state is a raw item List and a title String. Abstract
 * setters implemented by a subclass store them, and the getters read them back. The three-argument
 * inflate forwards with a null component to the overload that calls inflateInternal on the
 * home_package layout.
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
import com.evnetra.hellobot.util.viewpager.NestedScrollableHost;

import java.util.List;

public abstract class HomePackageBinding extends ViewDataBinding {
  public final NestedScrollableHost scrollHost;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView subtitleView;

  protected List mItems;

  /**
   * Only a title is bindable. subtitleView has no matching value field in this class.
   */
  protected String mTitle;

  protected HomePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHost scrollHost, RecyclerView recyclerView, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollHost = scrollHost;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItems(List items);

  public List getItems() {
      return mItems;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
      return mTitle;
  }

  public static HomePackageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed, so the four-argument overload inflates without the default
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomePackageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (HomePackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_package, root, attachToRoot, bindingComponent);
  }
}
