/*
 * Abstract data-binding base for the all-reviews screen: it holds the review list, its scroll
 * container, an included close-toolbar binding and an empty-state text, plus a view-model slot for
 * subclasses to fill. The static inflate methods build it from R.layout.activity_all_review
 * without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.viewmodel.AllReviewViewModel;

public abstract class ActivityAllReviewBinding extends ViewDataBinding {
  public final RecyclerView reviewList;

  public final NestedScrollView scrollContainer;

  public final CloseToolbarBinding toolbarBinding;

  public final TextView emptyText;

  /**
   * Only declared here; this class has no setter for it, so subclasses assign it.
   */
  protected AllReviewViewModel viewModel;

  protected ActivityAllReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reviewList, NestedScrollView scrollContainer, CloseToolbarBinding toolbarBinding,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewList = reviewList;
    this.scrollContainer = scrollContainer;
    this.toolbarBinding = toolbarBinding;
    this.emptyText = emptyText;
  }

  /**
   * The value from getDefaultComponent() is not kept; the overload receives a null component.
   */
  public static ActivityAllReviewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ActivityAllReviewBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent with attachToParent false, so the caller must add the returned root view to a
    // container itself.
    return (ActivityAllReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_review, null, false, component);
  }
}
