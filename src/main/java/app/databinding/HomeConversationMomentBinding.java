/*
 * Declares the views and the bindable ConversationMoment field for the home conversation moment
 * layout, plus the static inflate entry points. Subclasses supply setConversationMoment, which
 * stores the item and schedules a rebind, and getConversationMoment returns the stored item. Both
 * inflate overloads end in inflateInternal with the home_conversation_moment layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.NewHomeUIItem;
import com.evnetra.hellobot.util.viewpager.NestedScrollableHost;

/**
 * Base binding for a home conversation moment. The scroll host wraps the moment list.
 */
public abstract class HomeConversationMomentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final RecyclerView momentList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected NewHomeUIItem.ConversationMoment conversationMoment;

  protected HomeConversationMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHost scrollHost, RecyclerView momentList, TextView nameText,
      TextView timeText) {
    // The local field count is the number of observer slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollHost = scrollHost;
    this.momentList = momentList;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @NonNull
  public static HomeConversationMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is ignored, and null is forwarded as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeConversationMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false when a recycler adapter inflates this layout, since the parent adds
    // the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_conversation_moment, root, attachToRoot, component);
  }

  /**
   * Implementations store the item and request a rebind. The views change only on the next pass.
   */
  public abstract void setConversationMoment(@Nullable NewHomeUIItem.ConversationMoment conversationMoment);

  public NewHomeUIItem.ConversationMoment getConversationMoment() {
      return conversationMoment;
  }
}
