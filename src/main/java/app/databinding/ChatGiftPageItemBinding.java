/*
 * Holds the views of a gift page item (background, loading, error and a gift RecyclerView) and the
 * item list that a concrete subclass binds through setItems. Instances come from the static
 * inflate methods, which let the data binding library inflate the layout and build the concrete
 * binding class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import java.util.ArrayList;

public abstract class ChatGiftPageItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View errorView;

  @NonNull
  public final RecyclerView giftList;

  /**
   * Raw list stored by the subclass's setItems; getItems returns it as is, and it is null by
   * default.
   */
  protected ArrayList mItems;

  protected ChatGiftPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, View loadingView, View errorView, RecyclerView giftList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.giftList = giftList;
  }

  public abstract void setItems(@Nullable ArrayList items);

  public ArrayList getItems() {
      return mItems;
  }

  @NonNull
  public static ChatGiftPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, _container, attachToRoot, null);
  }

  @NonNull
  public static ChatGiftPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to _container. The returned object is
    // the concrete binding created for chat_gift_page_item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_gift_page_item, _container, attachToRoot, component);
  }
}
