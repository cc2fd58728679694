/*
 * Abstract binding for the chat-list fragment layout that exposes its swipe-refresh container and
 * RecyclerView and holds a ChatListViewModel for a concrete subclass; both inflate helpers return
 * an unattached root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.viewmodel.ChatListViewModel;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

public abstract class ChatListFragmentBinding extends ViewDataBinding {

  public final LeafySwipeRefresh swipeRefresh;

  public final RecyclerView recyclerView;

  protected ChatListViewModel viewModel;

  /**
   * i10 is the count of observable slots the concrete subclass registers; the two views arrive
   * already located in the inflated layout.
   */
  protected ChatListFragmentBinding(Object obj, View view, int i10, LeafySwipeRefresh leafySwipeRefresh, RecyclerView recyclerView) {
    super(obj, view, i10);
    this.swipeRefresh = leafySwipeRefresh;
    this.recyclerView = recyclerView;
  }

  public static ChatListFragmentBinding inflate(LayoutInflater layoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, null);
  }

  /**
   * Passes a null parent and false for attach, so the caller must add the returned root itself;
   * obj is the binding component.
   */
  public static ChatListFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
    return (ChatListFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_chat_list, null, false, obj);
  }
}
