/*
 * Declares the views of the fragment_result_history layout and a view model slot for a
 * data-binding subclass. Both inflate methods create the layout detached from any parent through
 * ViewDataBinding.inflateInternal. The binding object that call returns has its five views set
 * once by the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ResultHistoryListViewModel;

import com.evnetra.hellobot.R;

/**
 * Abstract binding for the result history screen with title, subtitle, empty text and history
 * list.
 */
public abstract class FragmentResultHistoryBinding extends ViewDataBinding {
  /**
   * All five views are final and come from the subclass, which finds them in the inflated layout.
   */
  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView emptyView;

  public final RecyclerView historyList;

  public final ConstraintLayout contentLayout;

  /**
   * Nothing in this class sets it, so it is null until a subclass stores a model.
   */
  protected ResultHistoryListViewModel mViewModel;

  protected FragmentResultHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView emptyView, RecyclerView historyList,
      ConstraintLayout contentLayout) {
    // _localFieldCount is passed on unchanged; the subclass decides how many observable slots it
    // uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.emptyView = emptyView;
    this.historyList = historyList;
    this.contentLayout = contentLayout;
  }

  /**
   * Inflates without a parent, so the caller attaches the root.
   */
  public static FragmentResultHistoryBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FragmentResultHistoryBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passing null as the component selects the default component.
    return (FragmentResultHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_result_history, null, false, bindingComponent);
  }
}
