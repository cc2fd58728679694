/*
 * Binds the dialog_rank_info layout: a close button, a LinearLayout, a CircleIndicator, a
 * RecyclerView and a title, plus a bindable RankListViewModel. The one-argument inflate forwards
 * to the two-argument form, which calls ViewDataBinding.inflateInternal with no parent, so the
 * tree it returns is detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat_input.custom.CircleIndicator;

import rank.RankListViewModel;

public abstract class DialogRankInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout rankInfoLayout;

  @NonNull
  public final CircleIndicator rankIndicator;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final TextView rankTitle;

  /**
   * No setter is declared for this bindable field, so it remains null unless a subclass assigns
   * it.
   */
  @Bindable
  protected RankListViewModel mRankModel;

  protected DialogRankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout rankInfoLayout, CircleIndicator rankIndicator,
      RecyclerView rankList, TextView rankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rankInfoLayout = rankInfoLayout;
    this.rankIndicator = rankIndicator;
    this.rankList = rankList;
    this.rankTitle = rankTitle;
  }

  @NonNull
  public static DialogRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up but not used; null is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent means layout parameters on the layout's root element are not
    // resolved against any container.
    return ViewDataBinding.<DialogRankInfoBinding>inflateInternal(inflater, R.layout.dialog_rank_info, null, false, component);
  }
}
