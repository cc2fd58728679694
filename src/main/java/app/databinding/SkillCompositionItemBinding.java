/*
 * Holds the name, value and level text views of one skill composition row, plus the
 * PremiumSubSkillViewModel item they show. A subclass implements setItem. The inflate methods
 * create an instance from the skill_composition_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.skill.ui2.PremiumSubSkillViewModel;

import com.evnetra.hellobot.R;

public abstract class SkillCompositionItemBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView valueText;

  public final TextView levelText;

  /**
   * Set by a subclass's setItem; getItem returns null before then.
   */
  protected PremiumSubSkillViewModel item;

  protected SkillCompositionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView valueText, TextView levelText) {
    // The local field count sizes ViewDataBinding's change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
    this.levelText = levelText;
  }

  public abstract void setItem(PremiumSubSkillViewModel item);

  public PremiumSubSkillViewModel getItem() {
      return item;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  public static SkillCompositionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SkillCompositionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<SkillCompositionItemBinding>inflateInternal(inflater, R.layout.skill_composition_item, root, attachToRoot, component);
  }
}
