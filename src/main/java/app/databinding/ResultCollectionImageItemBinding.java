/*
 * Abstract data binding for a collection image item that exposes its CardView and holds a
 * CollectionImageViewModel, which a concrete subclass receives in setItem and getItem returns as
 * stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.binding.CollectionImageViewModel;

public abstract class ResultCollectionImageItemBinding extends ViewDataBinding {
  public final CardView card;

  protected CollectionImageViewModel mItem;

  protected ResultCollectionImageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setItem(CollectionImageViewModel item);

  public CollectionImageViewModel getItem() {
      return mItem;
  }

  public static ResultCollectionImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ResultCollectionImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both overloads end here. inflateInternal inflates the item layout into root when
    // attachToRoot is true and returns the binding generated for it, which the cast requires to
    // extend this class.
    return (ResultCollectionImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.result_collection_image_item, root, attachToRoot, component);
  }

}
