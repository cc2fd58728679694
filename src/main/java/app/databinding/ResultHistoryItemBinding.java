/*
 * Holds the selection checkbox and result image views of one result history row, plus the
 * ResultImagePageViewModel item they show. A subclass implements setItem. The inflate methods
 * create an instance from the result_history_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ResultImagePageViewModel;

import com.evnetra.hellobot.R;

public abstract class ResultHistoryItemBinding extends ViewDataBinding {
  public final CheckBox selectCheckBox;

  public final ImageView resultImage;

  /**
   * Set by a subclass's setItem; getItem returns null before then.
   */
  protected ResultImagePageViewModel item;

  protected ResultHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectCheckBox, ImageView resultImage) {
    // The local field count sizes ViewDataBinding's change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = selectCheckBox;
    this.resultImage = resultImage;
  }

  public abstract void setItem(ResultImagePageViewModel item);

  public ResultImagePageViewModel getItem() {
      return item;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  public static ResultHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ResultHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<ResultHistoryItemBinding>inflateInternal(inflater, R.layout.result_history_item, root, attachToRoot, component);
  }
}
