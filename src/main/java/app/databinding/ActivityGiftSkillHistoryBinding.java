/*
 * Abstract data binding for the activity_gift_skill_history layout. It holds final references to
 * an empty-state image and text, a progress bar, a recycler view and the included toolbar's
 * binding, plus a GiftSkillHistoryViewModel slot that a subclass fills through setViewModel. Both
 * inflate methods end in ViewDataBinding.inflateInternal with that layout id, which builds the
 * concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import giftskill.GiftSkillHistoryViewModel;

/**
 * Activity-level binding for the gift skill history screen. The toolbar is an included layout, so
 * it is exposed as its own binding.
 */
public abstract class ActivityGiftSkillHistoryBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, so they stay tied to one inflated
   * hierarchy for the binding's lifetime.
   */
  public final ImageView emptyImage;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ToolbarWithBackBinding toolbar;

  public final TextView emptyText;

  /**
   * Read by the subclass when it binds; it remains null until setViewModel is called.
   */
  protected GiftSkillHistoryViewModel mViewModel;

  public abstract void setViewModel(GiftSkillHistoryViewModel viewModel);

  /**
   * The toolbar is passed in as a ToolbarWithBackBinding, not as a View.
   */
  protected ActivityGiftSkillHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImage, ProgressBar progressBar,
      RecyclerView recyclerView, ToolbarWithBackBinding toolbar, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  /**
   * Activity content has no parent. Delegates with a null binding component.
   */
  public static ActivityGiftSkillHistoryBinding inflate(LayoutInflater inflater) {
    // The returned default component is discarded; the null passed on the next line is what
    // inflateInternal receives as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ActivityGiftSkillHistoryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Always inflates with a null parent and without attaching, as the caller sets it as content.
    return (ActivityGiftSkillHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gift_skill_history, null, false, component);
  }
}
