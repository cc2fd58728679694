/*
 * Declares the views of a heart store product row and one bindable ProductInfoViewModel. The views
 * are image and text views, a divider and two container layouts. setStore is abstract, so a
 * concrete subclass records the model and schedules the rebind, and getStore returns the last
 * stored model or null. The inflate methods load store_heart_item into an optional parent, and
 * they can attach it there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import heartstore.viewmodel.ProductInfoViewModel;

public abstract class StoreHeartItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textTime;

  /**
   * The divider is typed as a plain View, so any view class in the layout can fill it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @Bindable
  protected ProductInfoViewModel mStore;

  protected StoreHeartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ImageView imageThumb, ImageView imageBadge, TextView textName,
      TextView textDescription, TextView textPrice, TextView textCount, TextView textLabel,
      TextView textTime, View divider, LinearLayout layoutLeft, LinearLayout layoutRight) {
    // The local field count tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.imageThumb = imageThumb;
    this.imageBadge = imageBadge;
    this.textName = textName;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textCount = textCount;
    this.textLabel = textLabel;
    this.textTime = textTime;
    this.divider = divider;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
  }

  public abstract void setStore(@Nullable ProductInfoViewModel store);

  public ProductInfoViewModel getStore() {
      return mStore;
  }

  @NonNull
  public static StoreHeartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StoreHeartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once, and root must be non-null. With
    // false, root only supplies layout parameters, which suits adapters that attach the row later.
    return (StoreHeartItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.store_heart_item, root, attachToRoot, component);
  }
}
