/*
 * Holds a skill history row's remove button, root layout and divider, together with two bound
 * variables: the history entry and a selected flag. Both variables are pushed in through abstract
 * setters that a concrete subclass implements, and read back through getters that return the
 * protected fields. The three-argument inflate forwards to the four-argument one. That one has the
 * data-binding runtime inflate skill_history_item and returns the binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.SkillHistory;

public abstract class SkillHistoryItemBinding extends ViewDataBinding {
  public final ImageButton removeButton;

  public final ConstraintLayout rootLayout;

  public final View divider;

  /**
   * A boxed Boolean, so it has three states: null until set, then true or false; callers reading
   * getSelected must handle null.
   */
  protected Boolean mSelected;

  /**
   * Typed to the Normal variant of SkillHistory, so only that kind of entry can be bound to this
   * row.
   */
  protected SkillHistory.Normal mItem;

  protected SkillHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton removeButton, ConstraintLayout rootLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeButton = removeButton;
    this.rootLayout = rootLayout;
    this.divider = divider;
  }

  /**
   * Implemented by the subclass, which is expected to reflect the flag in the row's views.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setItem(@Nullable SkillHistory.Normal item);

  public SkillHistory.Normal getItem() {
      return mItem;
  }

  @NonNull
  public static SkillHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SkillHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; the cast holds because the runtime
    // builds the binding for skill_history_item.
    return (SkillHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.skill_history_item, root, attachToRoot, component);
  }
}
