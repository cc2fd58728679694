/*
 * Abstract data binding that holds a recycler view and the binding of an included back-arrow
 * toolbar, both passed in by ActivityMoreBindingImpl and kept in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a screen with a recycler view under an included back toolbar; subclasses supply the
 * inflated views.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding object rather than a view, because the toolbar comes from an included layout; the
   * subclass sets its title through it.
   */
  @NonNull
  public final ToolbarWithBackBinding toolbarWithTitle;

  /**
   * The local field count comes from the subclass and sets how many observables it may register.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarWithBackBinding toolbarWithTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarWithTitle = toolbarWithTitle;
  }
}
