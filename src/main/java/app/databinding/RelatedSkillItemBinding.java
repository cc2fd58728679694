/*
 * Holds the views of a related-skill card, split into left and right layouts. The card shows an
 * icon, thumbnail, title, description, rating, count, price and tag, plus a close button, and is
 * bound to a RelatedSkillViewModel. The three-argument inflate passes the default component to the
 * four-argument one. That one has the data-binding runtime inflate related_skill_item and returns
 * the binding cast to this type. setItem belongs to a concrete subclass, while getItem returns
 * mItem as stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.skill.ui2.RelatedSkillViewModel;

public abstract class RelatedSkillItemBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final ImageView thumbnailImage;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView ratingText;

  public final TextView countText;

  public final TextView priceText;

  public final TextView tagText;

  /**
   * The card's two column containers; the text and image views above sit inside them in the
   * layout.
   */
  public final ConstraintLayout leftLayout;

  public final ConstraintLayout rightLayout;

  /**
   * This class never writes it, so getItem returns null until a subclass records the bound item.
   */
  protected RelatedSkillViewModel mItem;

  /**
   * Only assigns the twelve view references; the super call records the root view and how many
   * observable fields the subclass observes.
   */
  protected RelatedSkillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout rootLayout, ImageView iconImage,
      ImageView thumbnailImage, TextView titleText, TextView descriptionText, TextView ratingText,
      TextView countText, TextView priceText, TextView tagText, ConstraintLayout leftLayout,
      ConstraintLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  /**
   * Abstract, so the concrete binding decides which of the views above each view-model property
   * updates.
   */
  public abstract void setItem(@Nullable RelatedSkillViewModel item);

  public RelatedSkillViewModel getItem() {
      return mItem;
  }

  @NonNull
  public static RelatedSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelatedSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the card joins root; the cast holds because inflateInternal
    // returns the binding registered for related_skill_item.
    return (RelatedSkillItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.related_skill_item, root, attachToRoot, component);
  }
}
