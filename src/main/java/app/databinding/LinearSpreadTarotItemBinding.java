/*
 * Holds the icon, title and description views of one tarot card row, plus the TarotCardViewModel
 * item they show. A subclass implements setItem. The inflate methods create an instance from the
 * linear_spread_tarot_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chatroom.tarot.TarotCardViewModel;

import com.evnetra.hellobot.R;

public abstract class LinearSpreadTarotItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * Set by a subclass's setItem; getItem returns null before then.
   */
  protected TarotCardViewModel item;

  protected LinearSpreadTarotItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView titleText, TextView descriptionText) {
    // The local field count sizes ViewDataBinding's change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setItem(TarotCardViewModel item);

  public TarotCardViewModel getItem() {
      return item;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  public static LinearSpreadTarotItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static LinearSpreadTarotItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<LinearSpreadTarotItemBinding>inflateInternal(inflater, R.layout.linear_spread_tarot_item, root, attachToRoot, component);
  }
}
