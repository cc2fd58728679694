/*
 * Holds the banner list and page text views of a home event banner, plus the
 * NewHomeUIItem.EventBanner they show. A subclass implements setEventBanner. The inflate methods
 * create an instance from the home_event_banner layout.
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
import com.evnetra.hellobot.home.model.NewHomeUIItem;

public abstract class HomeEventBannerBinding extends ViewDataBinding {
  public final RecyclerView bannerList;

  public final TextView pageText;

  /**
   * Stored by a subclass's setEventBanner; null until then.
   */
  protected NewHomeUIItem.EventBanner eventBanner;

  protected HomeEventBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerList, TextView pageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerList = bannerList;
    this.pageText = pageText;
  }

  public abstract void setEventBanner(
      NewHomeUIItem.EventBanner eventBanner);

  public NewHomeUIItem.EventBanner getEventBanner() {
      return eventBanner;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  public static HomeEventBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomeEventBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<HomeEventBannerBinding>inflateInternal(inflater, R.layout.home_event_banner, root, attachToRoot, component);
  }
}
