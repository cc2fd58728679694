/*
 * Gives typed access to a home-screen goods row: an outer frame, a content layout, and name and
 * price texts. The row is bound to a GoodsItem. Callers use the three-argument inflate, which
 * forwards to the four-argument form. That form has the data-binding runtime inflate
 * home_goods_item and returns the binding cast to this type. A concrete subclass implements
 * setItem, while getItem only returns mItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.GoodsItem;

public abstract class HomeGoodsItemBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final LinearLayout contentLayout;

  public final TextView nameText;

  public final TextView priceText;

  /**
   * This class never sets it, so getItem gives null until a subclass stores the goods item.
   */
  protected GoodsItem mItem;

  /**
   * Stores the four view references; the super call records the root view and the subclass's count
   * of observed local fields.
   */
  protected HomeGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LinearLayout contentLayout, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  public abstract void setItem(@Nullable GoodsItem item);

  public GoodsItem getItem() {
      return mItem;
  }

  @NonNull
  public static HomeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; the cast holds because the runtime
    // builds the binding for home_goods_item.
    return (HomeGoodsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_goods_item, root, attachToRoot, component);
  }
}
