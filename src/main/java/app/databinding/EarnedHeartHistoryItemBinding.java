/*
 * Holds typed references to the views of one earned-heart history row and the
 * EarnedHeartHistoryViewModel item it shows. A subclass fills in the views and implements setItem.
 * The inflate methods create it from the earned_heart_history_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.heartstore.viewmodel.EarnedHeartHistoryViewModel;

import com.evnetra.hellobot.R;

public abstract class EarnedHeartHistoryItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView heartsText;

  public final View divider;

  /**
   * Set by a subclass's setItem; getItem returns null before that.
   */
  protected EarnedHeartHistoryViewModel item;

  protected EarnedHeartHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, TextView dateText,
      TextView heartsText, View divider) {
    // The local field count sizes ViewDataBinding's change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.heartsText = heartsText;
    this.divider = divider;
  }

  public abstract void setItem(EarnedHeartHistoryViewModel item);

  public EarnedHeartHistoryViewModel getItem() {
      return item;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  public static EarnedHeartHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static EarnedHeartHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<EarnedHeartHistoryItemBinding>inflateInternal(inflater, R.layout.earned_heart_history_item, root, attachToRoot, component);
  }
}
