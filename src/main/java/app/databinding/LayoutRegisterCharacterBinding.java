/*
 * Declares the RecyclerView of a list layout and the ListModel field that a subclass fills in
 * setListModel. getListModel returns whatever was stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dormant.ListModel;

/**
 * Binding for a layout holding one list driven by a list model; no inflate helpers are declared
 * here.
 */
public abstract class LayoutRegisterCharacterBinding extends ViewDataBinding {
  public final RecyclerView listView;

  protected ListModel listModel;

  /**
   * The list view is fixed at construction and never replaced; the field count goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutRegisterCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  /**
   * Rebinds the list to the given model.
   */
  public abstract void setListModel(ListModel listModel);

  public ListModel getListModel() {
      return listModel;
  }
}
