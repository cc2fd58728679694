/*
 * Abstract binding pairing one TextView with one plain View, with no inflate helper or view model
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextAndViewBinding extends ViewDataBinding {

  public final TextView textView;

  public final View attachedView;

  /**
   * The second View argument becomes attachedView.
   */
  protected TextAndViewBinding(Object obj, View view, int i10, TextView textView, View view2) {
    super(obj, view, i10);
    this.textView = textView;
    this.attachedView = view2;
  }
}
