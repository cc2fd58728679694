/*
 * Binds the chatbot_menu_item layout: sixteen view references plus two bindables, a FixedMenu and
 * a Boolean selection flag. Views marked @Nullable may be absent from the inflated layout, while
 * the @NonNull ones are expected to be present. Values enter through the abstract setters and are
 * read back through the getters, and the inflate pair creates the tree via
 * ViewDataBinding.inflateInternal under an optional parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.skill.model.FixedMenu;

public abstract class ChatbotMenuItemBinding extends ViewDataBinding {
  @Nullable
  public final ImageButton menuButton;

  @Nullable
  public final ConstraintLayout menuLayoutFirst;

  @Nullable
  public final ConstraintLayout menuLayoutSecond;

  @Nullable
  public final ConstraintLayout menuLayoutThird;

  @Nullable
  public final ConstraintLayout menuLayoutFourth;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView menuSubtitle;

  @NonNull
  public final TextView menuLabelOne;

  @NonNull
  public final TextView menuLabelTwo;

  @NonNull
  public final TextView menuLabelThree;

  @NonNull
  public final TextView menuLabelFour;

  @NonNull
  public final TextView menuLabelFive;

  @NonNull
  public final ConstraintLayout menuContainer;

  @Nullable
  public final View menuDivider;

  @Nullable
  public final LinearLayout menuRoot;

  @Bindable
  protected FixedMenu mFixedMenu;

  /**
   * Boxed Boolean, so it has three states: true, false or null. Unboxing a null value throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * The constructor stores each view in the order passed, so a subclass must supply arguments in
   * this exact parameter order. Swapping two same-typed TextViews would still compile but would
   * bind the wrong views.
   */
  protected ChatbotMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton menuButton, ConstraintLayout menuLayoutFirst, ConstraintLayout menuLayoutSecond,
      ConstraintLayout menuLayoutThird, ConstraintLayout menuLayoutFourth, ImageView menuIcon,
      TextView menuTitle, TextView menuSubtitle, TextView menuLabelOne, TextView menuLabelTwo,
      TextView menuLabelThree, TextView menuLabelFour, TextView menuLabelFive,
      ConstraintLayout menuContainer, View menuDivider, LinearLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
    this.menuLayoutFirst = menuLayoutFirst;
    this.menuLayoutSecond = menuLayoutSecond;
    this.menuLayoutThird = menuLayoutThird;
    this.menuLayoutFourth = menuLayoutFourth;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
    this.menuSubtitle = menuSubtitle;
    this.menuLabelOne = menuLabelOne;
    this.menuLabelTwo = menuLabelTwo;
    this.menuLabelThree = menuLabelThree;
    this.menuLabelFour = menuLabelFour;
    this.menuLabelFive = menuLabelFive;
    this.menuContainer = menuContainer;
    this.menuDivider = menuDivider;
    this.menuRoot = menuRoot;
  }

  public abstract void setFixedMenu(@Nullable FixedMenu fixedMenu);

  public FixedMenu getFixedMenu() {
      return mFixedMenu;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  /**
   * Returns mSelected unchanged, which is null until set; test it before using it in a boolean
   * context.
   */
  public Boolean getSelected() {
      return mSelected;
  }

  @NonNull
  public static ChatbotMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent is called but its value is unused; inflation proceeds with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChatbotMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatbotMenuItemBinding>inflateInternal(inflater, R.layout.chatbot_menu_item, root, attachToRoot, component);
  }
}
