/*
 * Binds the category_item layout to a CategoryItem. The static inflate methods build the view tree
 * through ViewDataBinding.inflateInternal, and the constructor keeps the icon ImageView. A
 * subclass supplies setItem, and getItem reads the stored item back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.CategoryItem;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  protected CategoryItem item;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The return value of this call is not used. The four-argument overload receives null as its
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.category_item, root, attachToRoot, component);
  }

  public abstract void setItem(CategoryItem item);

  public CategoryItem getItem() {
      return item;
  }
}
