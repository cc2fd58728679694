/*
 * Holds the message text view and card RecyclerView of the message_item_user_tarot layout, plus a
 * StatusListViewModel for a subclass to bind. The inflate overloads inflate the layout and return
 * it typed as this class.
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

import app.card.StatusListViewModel;

public abstract class UserTarotItemBinding extends ViewDataBinding {
  
  public final RecyclerView cardList;
  
  public final TextView messageView;
  
  protected StatusListViewModel mViewModel;
  
  /**
   * The message view comes before the card list, the reverse of the field order.
   */
  protected UserTarotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView, RecyclerView cardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.cardList = cardList;
  }
  
  public abstract void setViewModel(StatusListViewModel viewModel);

  /**
   * Returns null until a model is stored in mViewModel.
   */
  public StatusListViewModel getViewModel() {
      return mViewModel;
  }
  
  /**
   * Delegates with a null binding component.
   */
  public static UserTarotItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  public static UserTarotItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<UserTarotItemBinding>inflateInternal(inflater, R.layout.message_item_user_tarot, root, attachToRoot, component);
  }
}
