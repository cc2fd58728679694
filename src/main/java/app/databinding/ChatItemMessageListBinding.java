/*
 * Binding for a chat message list item that holds a RecyclerView and a title TextView. It also
 * holds three bindable values: a raw item list, a count and an enabled flag. A subclass implements
 * the setters, and the getters return the stored fields, which are null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import java.util.List;

public abstract class ChatItemMessageListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleView;

  /**
   * This is a raw List, so the element type is not checked at compile time.
   */
  protected List mItems;

  /**
   * Boxed Integer and Boolean can hold null before a value is bound, which primitives could not.
   */
  protected Integer mCount;

  protected Boolean mEnabled;

  protected ChatItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setItems(List items);

  public List getItems() {
      return mItems;
  }

  public abstract void setCount(Integer count);

  public Integer getCount() {
      return mCount;
  }

  public abstract void setEnabled(Boolean enabled);

  public Boolean getEnabled() {
      return mEnabled;
  }

  public static ChatItemMessageListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ChatItemMessageListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Returns the binding that the data binding library creates for chat_item_message_list, cast
    // to this type.
    return (ChatItemMessageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_item_message_list, root, attachToRoot, bindingComponent);
  }
}
