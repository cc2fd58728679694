/*
 * Binds the home_amoonyang layout to a NewHomeUIItem.Amoonyang; the layout is a home-screen card
 * with a close button, an icon, a title, a subtitle, a "more" text and a RecyclerView of items.
 * Callers inflate through the static methods, which pass the layout id to
 * ViewDataBinding.inflateInternal, and then hand over the item with setAmoonyangItem, whose body a
 * subclass provides. getAmoonyangItem returns the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.NewHomeUIItem;

public abstract class HomeAmoonyangBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final ImageView iconImage;

  public final ConstraintLayout contentLayout;

  /**
   * Only the view is exposed here; this class sets neither an adapter nor a layout manager on it.
   */
  public final RecyclerView itemList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView moreText;

  protected NewHomeUIItem.Amoonyang amoonyangItem;

  protected HomeAmoonyangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ImageView iconImage, ConstraintLayout contentLayout,
      RecyclerView itemList, TextView titleText, TextView subtitleText, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.moreText = moreText;
  }

  public static HomeAmoonyangBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component's value is dropped and null is passed on to the overload below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomeAmoonyangBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_amoonyang, root, attachToRoot, component);
  }

  public abstract void setAmoonyangItem(NewHomeUIItem.Amoonyang amoonyangItem);

  public NewHomeUIItem.Amoonyang getAmoonyangItem() {
      return amoonyangItem;
  }
}
