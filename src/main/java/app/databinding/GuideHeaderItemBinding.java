/*
 * Holds the close button of the list_item_guide_header layout and a header title string bound by a
 * subclass. Its inflate helpers return the layout typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class GuideHeaderItemBinding extends ViewDataBinding {
  
  public final ImageButton closeButton;
  
  protected String mHeaderTitle;
  
  protected GuideHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }
  
  public abstract void setHeaderTitle(String headerTitle);

  /**
   * Returns null until a title has been stored in mHeaderTitle.
   */
  public String getHeaderTitle() {
      return mHeaderTitle;
  }
  
  /**
   * Delegates with a null binding component.
   */
  public static GuideHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  /**
   * Inflates list_item_guide_header under root, attaching it only when attachToRoot is true.
   */
  public static GuideHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<GuideHeaderItemBinding>inflateInternal(inflater, R.layout.list_item_guide_header, root, attachToRoot, component);
  }
}
