/*
 * Abstract binding with no view fields and only a bindable String, whose constructor passes its
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * String holder binding
 *
 */
public abstract class StringHolderBinding extends ViewDataBinding {
  @Bindable
  protected String mStringValue;

  protected StringHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
