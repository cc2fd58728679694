/*
 * Exposes the action button, the NestedScrollableHost and the ViewPager2 of the
 * home_featured_banner layout. It declares no data variable, so callers fill the pager and button
 * directly. The inflate overloads inflate the layout and return it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.util.viewpager.NestedScrollableHost;

public abstract class HomeFeaturedBannerBinding extends ViewDataBinding {
  
  public final Button actionButton;
  
  public final NestedScrollableHost scrollHost;
  
  public final ViewPager2 vpBanner;
  
  /**
   * Subclasses pass the button, the host and the pager in this order.
   */
  protected HomeFeaturedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, NestedScrollableHost scrollHost, ViewPager2 vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.scrollHost = scrollHost;
    this.vpBanner = vpBanner;
  }
  
  /**
   * Delegates with a null binding component.
   */
  public static HomeFeaturedBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  public static HomeFeaturedBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeFeaturedBannerBinding>inflateInternal(inflater, R.layout.home_featured_banner, root, attachToRoot, component);
  }
}
