/*
 * Declares the views and three bindable variables, a selected flag, a score and a review item, for
 * a skill review row. The setters are abstract: a concrete subclass stores each value and rebinds.
 * Each getter returns the last stored value, which may be null. The inflate methods load
 * skill_review_item into an optional parent, and toolbar holds the binding of an included review
 * layout, not a plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.SkillReviewUIItem;

public abstract class SkillReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ReviewItemBinding toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Integer mScore;

  @Bindable
  protected SkillReviewUIItem.Item mItem;

  protected SkillReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton likeButton, ReviewItemBinding toolbar, TextView titleView,
      TextView subtitleView, TextView descriptionView, LinearLayout container) {
    // The local field count sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButton = likeButton;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.container = container;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public Boolean getSelected() {
      return mSelected;
  }

  public abstract void setScore(@Nullable Integer score);

  public Integer getScore() {
      return mScore;
  }

  public abstract void setItem(@Nullable SkillReviewUIItem.Item item);

  public SkillReviewUIItem.Item getItem() {
      return mItem;
  }

  @NonNull
  public static SkillReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SkillReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, which must then be non-null. With
    // false, root only supplies layout parameters and the view comes back detached.
    return (SkillReviewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.skill_review_item, root, attachToRoot, component);
  }
}
