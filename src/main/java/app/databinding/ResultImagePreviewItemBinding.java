/*
 * Wraps a result image preview row whose only referenced view is a CardView, and pairs it with a
 * result history item. The three-argument inflate passes the default component to the
 * four-argument form. That form has the data-binding runtime inflate result_image_preview_item and
 * casts the result to this type. setItem is implemented by a subclass, and getItem returns mItem
 * unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.binding.ResultHistoryItemViewModel;

public abstract class ResultImagePreviewItemBinding extends ViewDataBinding {
  public final CardView cardView;

  /**
   * This class never assigns it, so getItem returns null until a subclass stores the item.
   */
  protected ResultHistoryItemViewModel mItem;

  protected ResultImagePreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setItem(@Nullable ResultHistoryItemViewModel item);

  public ResultHistoryItemViewModel getItem() {
      return mItem;
  }

  @NonNull
  public static ResultImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the preview is added to root; the cast depends on the runtime
    // returning this layout's binding.
    return (ResultImagePreviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_image_preview_item, root, attachToRoot, component);
  }
}
