/*
 * Binds the category_image_banner_item layout: one ImageView plus a bindable
 * CategoryUiItem.BannerImage. The item goes in through the abstract setBannerItem and is read back
 * through getBannerItem, and the inflate pair creates the view tree under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.model.CategoryUiItem;

public abstract class CategoryImageBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @Bindable
  protected CategoryUiItem.BannerImage mBannerItem;

  protected CategoryImageBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setBannerItem(@Nullable CategoryUiItem.BannerImage bannerItem);

  public CategoryUiItem.BannerImage getBannerItem() {
      return mBannerItem;
  }

  @NonNull
  public static CategoryImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component result is unused; a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CategoryImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<CategoryImageBannerItemBinding>inflateInternal(inflater, R.layout.category_image_banner_item, root, attachToRoot, component);
  }
}
