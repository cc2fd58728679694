/*
 * Abstract binding for a skill row made of a favorite button, an icon, a badge, name, description
 * and price texts, a divider and a container. The constructor stores the eight views in final
 * fields. Subclasses implement the two setters, and each getter only returns its protected field,
 * so it reports a value only after a subclass setter has written it. The static inflate methods
 * inflate the layout through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.scrapSkill.model.SkillInfoWithChatbotUiItem;

/**
 * Binding for a fixed menu skill row, with two variables: a selection flag and the skill item.
 */
public abstract class FixedMenuItemBinding extends ViewDataBinding {
  public final ImageButton favoriteButton;

  public final ImageView iconImage;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final TextView descriptionText;

  public final TextView priceText;

  public final View divider;

  public final LinearLayout container;

  /**
   * A boxed Boolean, so it can be null, and null differs from false until it is set.
   */
  protected Boolean mSelected;

  /**
   * The nested SkillItem type from SkillInfoWithChatbotUiItem, not the outer UI item.
   */
  protected SkillInfoWithChatbotUiItem.SkillItem mSkillItem;

  /**
   * The parameter order decides which view lands in which field. nameText, descriptionText and
   * priceText share a type, so swapping any two of them still compiles.
   */
  protected FixedMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favoriteButton, ImageView iconImage, ImageView badgeImage, TextView nameText,
      TextView descriptionText, TextView priceText, View divider, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.divider = divider;
    this.container = container;
  }

  /**
   * getSelected reads only mSelected, so it reflects this call only when the implementation writes
   * that field.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  public Boolean getSelected() {
      return mSelected;
  }

  /**
   * The same rule applies here: getSkillItem returns mSkillItem and nothing else.
   */
  public abstract void setSkillItem(@Nullable SkillInfoWithChatbotUiItem.SkillItem skillItem);

  public SkillInfoWithChatbotUiItem.SkillItem getSkillItem() {
      return mSkillItem;
  }

  @NonNull
  public static FixedMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Result is discarded; the call only touches the default component before delegating with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast throws ClassCastException if the binding created for this layout is a different
   * class.
   */
  @NonNull
  public static FixedMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout name carries a new_ prefix; this binding class must match
    // new_fixed_menu_item_with_chatbot.
    return (FixedMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_fixed_menu_item_with_chatbot, root, attachToRoot, component);
  }
}
