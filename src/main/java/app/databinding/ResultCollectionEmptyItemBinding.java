/*
 * Declares the binding for an empty result-collection item. Its only view is a CardView, and it
 * has no bindable variables. Both inflate overloads inflate R.layout.result_collection_empty_item,
 * with or without an explicit binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class ResultCollectionEmptyItemBinding extends ViewDataBinding {
  public final CardView card;

  protected ResultCollectionEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  @NonNull
  public static ResultCollectionEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The fetched default component is discarded, so this overload forwards null as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ResultCollectionEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root lets the inflater give the card layout
    // params that fit its parent, as list rows need.
    return ViewDataBinding.inflateInternal(inflater, R.layout.result_collection_empty_item, root, attachToRoot, component);
  }
}
