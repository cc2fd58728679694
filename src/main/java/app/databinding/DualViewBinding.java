/*
 * Abstract binding that holds two included-layout bindings, a LayoutWebviewBinding and a
 * ToolbarShareBinding, plus a bindable WebViewModel set through setDualModel; it has no inflate
 * method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import web.WebViewModel;

public abstract class DualViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutWebviewBinding leftView;

  @NonNull
  public final ToolbarShareBinding rightView;

  @Bindable
  protected WebViewModel mDualModel;

  protected DualViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWebviewBinding leftView, ToolbarShareBinding rightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftView = leftView;
    this.rightView = rightView;
  }

  /**
   * Implemented by the concrete binding; getDualModel returns whatever value that implementation
   * left in mDualModel.
   */
  public abstract void setDualModel(@Nullable WebViewModel dualModel);

  public WebViewModel getDualModel() {
      return mDualModel;
  }
}
