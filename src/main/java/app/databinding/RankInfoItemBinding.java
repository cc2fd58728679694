/*
 * Holds the rank icon and rank text views of one rank row, plus the RankDetailViewModel item they
 * show. A subclass implements setItem. The inflate methods create an instance from the
 * rank_info_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import rank.RankDetailViewModel;

public abstract class RankInfoItemBinding extends ViewDataBinding {
  public final ImageView rankIcon;

  public final TextView rankText;

  /**
   * Set by a subclass's setItem; getItem returns null before then.
   */
  protected RankDetailViewModel item;

  protected RankInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rankIcon, TextView rankText) {
    // The local field count sizes ViewDataBinding's change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.rankIcon = rankIcon;
    this.rankText = rankText;
  }

  public abstract void setItem(RankDetailViewModel item);

  public RankDetailViewModel getItem() {
      return item;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  public static RankInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RankInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<RankInfoItemBinding>inflateInternal(inflater, R.layout.rank_info_item, root, attachToRoot, component);
  }
}
