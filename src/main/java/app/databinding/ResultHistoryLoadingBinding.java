/*
 * Binds the result_history_loading layout, which exposes no views or variables. The binding serves
 * only to inflate that layout and reach its root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class ResultHistoryLoadingBinding extends ViewDataBinding {
  
  /**
   * Only the root view and the local field count are passed, since there is nothing else to wire.
   */
  protected ResultHistoryLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  /**
   * Delegates with a null binding component.
   */
  public static ResultHistoryLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  public static ResultHistoryLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ResultHistoryLoadingBinding>inflateInternal(inflater, R.layout.result_history_loading, root, attachToRoot, component);
  }
}
