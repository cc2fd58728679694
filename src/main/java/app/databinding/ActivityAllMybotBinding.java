/*
 * Declares the data-binding base for a layout with a recycler view and an included toolbar. The
 * constructor only forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores the two references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with a recycler view plus an included toolbar binding. It has no bindable variables and
 * no inflate helpers.
 */
public abstract class ActivityAllMybotBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included layout is exposed as its own binding, not as a plain view.
   */
  @NonNull
  public final ToolbarWithBackBinding includedView;

  protected ActivityAllMybotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarWithBackBinding includedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.includedView = includedView;
  }
}
