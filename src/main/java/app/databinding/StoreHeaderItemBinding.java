/*
 * Binds a store header item (a ConstraintLayout, a FrameLayout container and title and subtitle
 * texts) to a SwitchViewModel held as the header. A subclass implementation of setHeader stores
 * into mHeader, and getHeader returns it. The inflate overloads build R.layout.store_header_item
 * with optional attachment to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import heartstore.viewmodel.SwitchViewModel;

public abstract class StoreHeaderItemBinding extends ViewDataBinding {
  /**
   * A field separate from getRoot(), which returns the _root view given to the superclass; the two
   * may differ.
   */
  public final ConstraintLayout root;

  public final FrameLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Null before setHeader runs.
   */
  protected SwitchViewModel mHeader;

  protected StoreHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameLayout container, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setHeader(SwitchViewModel header);

  public SwitchViewModel getHeader() {
      return mHeader;
  }

  public static StoreHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static StoreHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // view.
    return (StoreHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.store_header_item, root, attachToRoot, component);
  }
}
