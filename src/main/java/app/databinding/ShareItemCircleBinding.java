/*
 * Declares the binding for a circular share-channel button. It holds the ImageButton and a
 * bindable ShareChannelItemViewModel stored in mItem. Callers inflate it into an optional parent
 * and then set the item through the abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.share.ui.ShareChannelItemViewModel;

public abstract class ShareItemCircleBinding extends ViewDataBinding {
  public final ImageButton button;

  @Bindable
  protected ShareChannelItemViewModel mItem;

  protected ShareItemCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static ShareItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component is looked up, but null is what gets passed on as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ShareItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the button layout is added to root as part of
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.share_item_circle, root, attachToRoot, component);
  }

  /**
   * Implementations are expected to store the item in mItem, because getItem reads only that
   * field.
   */
  public abstract void setItem(@Nullable ShareChannelItemViewModel item);

  public ShareChannelItemViewModel getItem() {
      return mItem;
  }
}
