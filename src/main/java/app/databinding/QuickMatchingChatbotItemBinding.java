/*
 * Binds the quick_matching_chatbot_item layout to an icon ImageView and a TextView, with a
 * bindable QuickChatbotViewModel set through the abstract setItemModel and read with getItemModel.
 * The inflate pair builds the tree through ViewDataBinding.inflateInternal under an optional
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.matching.ui.QuickChatbotViewModel;

public abstract class QuickMatchingChatbotItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  @Bindable
  protected QuickChatbotViewModel mItemModel;

  protected QuickMatchingChatbotItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemIcon, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setItemModel(@Nullable QuickChatbotViewModel itemModel);

  public QuickChatbotViewModel getItemModel() {
      return mItemModel;
  }

  @NonNull
  public static QuickMatchingChatbotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component result is ignored; null continues as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static QuickMatchingChatbotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only takes layout parameters from
    // it.
    return ViewDataBinding.<QuickMatchingChatbotItemBinding>inflateInternal(inflater, R.layout.quick_matching_chatbot_item, root, attachToRoot, component);
  }
}
