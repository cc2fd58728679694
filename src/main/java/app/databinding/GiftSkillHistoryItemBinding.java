/*
 * Abstract data binding for one gift skill history row. It holds the row's nine views as public
 * final fields, together with the bound GiftSkillInfo in mSkill. A subclass supplies setSkill and
 * the logic that writes the skill into the views. The static inflate methods inflate
 * gift_skill_history_item through ViewDataBinding.inflateInternal and cast the result to this
 * type.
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

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo;

/**
 * Binding for one gift skill history row. The row's views are exposed as fields, and setSkill
 * binds the GiftSkillInfo shown in them.
 */
public abstract class GiftSkillHistoryItemBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final ConstraintLayout container;

  public final LinearLayout contentLayout;

  public final ImageView icon;

  public final ImageButton closeButton;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Written only by the subclass's setSkill, and returned by getSkill. It stays null until a skill
   * is set.
   */
  protected GiftSkillInfo mSkill;

  /**
   * Stores each view reference passed in. The superclass receives the binding component, the root
   * view and the count of observed fields.
   */
  protected GiftSkillHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, ConstraintLayout container,
      LinearLayout contentLayout, ImageView icon, ImageButton closeButton, TextView titleText,
      TextView subtitleText) {
    // The superclass receives the observed-field count, and the view arguments are stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.container = container;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implemented by the concrete subclass. It stores the skill and schedules a rebind of the row.
   */
  public abstract void setSkill(GiftSkillInfo skill);

  /**
   * Returns whatever was last passed to setSkill, which may be null.
   */
  public GiftSkillInfo getSkill() {
      return mSkill;
  }

  /**
   * Convenience overload. It passes a null binding component to the four-argument form, and the
   * value read here is not used.
   */
  public static GiftSkillHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast throws ClassCastException if the binding created for the layout is not a
   * GiftSkillHistoryItemBinding. When attachToRoot is false, root may still supply layout params
   * while the row is left unattached.
   */
  public static GiftSkillHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates gift_skill_history_item. When attachToRoot is true the row is added to root, and
    // root also supplies the layout params.
    return (GiftSkillHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gift_skill_history_item, root, attachToRoot, component);
  }
}
