/*
 * Base binding for a screen with one button, an included layout binding and a ButtonViewModel
 * slot. The subclass writes mModel inside setModel, and getModel only reads that field, so it
 * returns whatever the last setModel stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.dormant.ButtonViewModel;

/**
 * Abstract binding for a layout with a button and an included state layout; the concrete subclass
 * supplies setModel and owns mModel.
 */
public abstract class ActivityRegisterAttributeBinding extends ViewDataBinding {
  public final Button button;

  public final LayoutRegisterAttributeBinding toolbar;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass sets it.
   */
  protected ButtonViewModel mModel;

  /**
   * Both view references are final, so they are fixed when the binding is created.
   */
  protected ActivityRegisterAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LayoutRegisterAttributeBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolbar = toolbar;
  }

  public abstract void setModel(ButtonViewModel model);

  public ButtonViewModel getModel() {
      return mModel;
  }
}
