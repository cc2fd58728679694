/*
 * Declares a binding with one view and two plain inputs, a label and a selected state, which the
 * subclass stores in the protected fields. The getters return whatever the last setter stored, and
 * null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a single view to a label and a selection state.
 */
public abstract class StickerStorageItemExchangeBinding extends ViewDataBinding {
  public final View rootView;

  /**
   * Set by the subclass's setLabel and null until then.
   */
  protected String label;

  /**
   * A boxed Boolean, so the state may also be null.
   */
  protected Boolean selected;

  protected StickerStorageItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setLabel(String label);

  public String getLabel() {
      return label;
  }

  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
      return selected;
  }
}
