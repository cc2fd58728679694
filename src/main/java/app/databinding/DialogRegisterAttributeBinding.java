/*
 * Declares the views and the ButtonViewModel variable of a card dialog layout, and leaves
 * setItemModel to a subclass that stores the model and rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.dormant.ButtonViewModel;

/**
 * Binding for a card with one button and a nested header layout.
 */
public abstract class DialogRegisterAttributeBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CardView cardView;

  /**
   * Binding of an included layout; its views are reached through it, not directly through this
   * class.
   */
  public final LayoutRegisterAttributeBinding headerBinding;

  /**
   * Set only through the subclass's setItemModel, so getItemModel returns null until that has run.
   */
  protected ButtonViewModel itemModel;

  /**
   * Only stores view references, and _localFieldCount goes to ViewDataBinding to size its observer
   * slots.
   */
  protected DialogRegisterAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView cardView, LayoutRegisterAttributeBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.headerBinding = headerBinding;
  }

  public abstract void setItemModel(ButtonViewModel itemModel);

  public ButtonViewModel getItemModel() {
      return itemModel;
  }
}
