/*
 * Binds a single "more" button to a title string and an enabled flag. A subclass implements the
 * abstract setters and stores into mTitle and mEnabled, which the getters return. The inflate
 * overloads build R.layout.search_more_button_item inside an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class SearchMoreButtonItemBinding extends ViewDataBinding {
  public final Button moreButton;

  protected String mTitle;

  /**
   * Boxed, so it stays null until setEnabled runs; unboxing getEnabled() before then throws
   * NullPointerException.
   */
  protected Boolean mEnabled;

  protected SearchMoreButtonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
      return mTitle;
  }

  public abstract void setEnabled(Boolean enabled);

  public Boolean getEnabled() {
      return mEnabled;
  }

  public static SearchMoreButtonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SearchMoreButtonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether root adopts the view now or only lends layout params.
    return (SearchMoreButtonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_more_button_item, root, attachToRoot, component);
  }
}
