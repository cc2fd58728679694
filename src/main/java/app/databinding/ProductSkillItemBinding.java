/*
 * Declares a product skill list item binding: a thumbnail, a badge icon, name and price texts, and
 * a bindable PackageProductSkillViewModel. Inflation runs through two overloads into
 * R.layout.package_product_skill_item. A subclass implements setProductSkill, and getProductSkill
 * returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.imagetext.PackageProductSkillViewModel;

import com.evnetra.hellobot.R;

public abstract class ProductSkillItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected PackageProductSkillViewModel productSkill;

  /**
   * The views arrive already found and are kept in final fields for direct access.
   */
  protected ProductSkillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView badgeIcon, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @NonNull
  public static ProductSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and forwarded.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated item to root; false only borrows the layout params of
   * root, as list adapters need.
   */
  @NonNull
  public static ProductSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.package_product_skill_item, root, attachToRoot, component);
  }

  public abstract void setProductSkill(@Nullable PackageProductSkillViewModel productSkill);

  /**
   * Returns null until an item is stored.
   */
  public PackageProductSkillViewModel getProductSkill() {
      return productSkill;
  }
}
