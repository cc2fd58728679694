/*
 * Binds the chatbot_menu_item_premium layout to three variables: the PremiumSkill shown and two
 * Boolean flags, expanded and selected. The layout is a premium skill menu entry with a header, a
 * footer, a button row, a badge, a skill list, and price and note texts. Unlike the other item
 * bindings in this package, the three-argument inflate forwards the default binding component
 * rather than null. Each variable has an abstract setter for a subclass and a getter that returns
 * its protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.model.PremiumSkill;

public abstract class PremiumSkillMenuItemBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final Button confirmButton;

  public final ImageButton backButton;

  public final ImageButton infoButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final LinearLayout buttonLayout;

  public final ConstraintLayout footerLayout;

  public final ImageView logoImage;

  public final ImageView iconImage;

  /**
   * This is a nested list inside the item; this class configures nothing on it.
   */
  public final RecyclerView skillList;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView priceText;

  public final TextView noteText;

  public final ConstraintLayout badgeLayout;

  public final View dividerView;

  public final ConstraintLayout rootLayout;

  /**
   * These flags are boxed, so each may be null as well as true or false. Unboxing a null flag in
   * caller code throws NullPointerException.
   */
  protected Boolean expanded;

  protected PremiumSkill premiumSkill;

  protected Boolean selected;

  /**
   * Eighteen views arrive already resolved from the inflated tree. The super call first records
   * the root and the observable field count, and then each view is stored.
   */
  protected PremiumSkillMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button confirmButton, ImageButton backButton, ImageButton infoButton,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout, LinearLayout buttonLayout,
      ConstraintLayout footerLayout, ImageView logoImage, ImageView iconImage,
      RecyclerView skillList, TextView titleText, TextView descriptionText, TextView priceText,
      TextView noteText, ConstraintLayout badgeLayout, View dividerView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.backButton = backButton;
    this.infoButton = infoButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.skillList = skillList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.noteText = noteText;
    this.badgeLayout = badgeLayout;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
  }

  public static PremiumSkillMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PremiumSkillMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root is used
    // only for layout parameters and the caller attaches the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chatbot_menu_item_premium, root, attachToRoot, component);
  }

  public abstract void setExpanded(Boolean expanded);

  public Boolean getExpanded() {
      return expanded;
  }

  public abstract void setPremiumSkill(PremiumSkill premiumSkill);

  public PremiumSkill getPremiumSkill() {
    return premiumSkill;
  }

  /**
   * This method takes a Boolean and is unrelated to View.setSelected, since this class is a
   * binding and not a View.
   */
  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
      return selected;
  }
}
