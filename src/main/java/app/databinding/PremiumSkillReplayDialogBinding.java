/*
 * Binding for the premium skill replay dialog, exposing a confirm button and title, message and
 * footer text views. It declares a protected SkillActionHandler field but no setter or getter for
 * it. Inflation never takes a parent, so the caller must place the returned root, for example into
 * a dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.skill.ui2.SkillActionHandler;

import com.evnetra.hellobot.R;

public abstract class PremiumSkillReplayDialogBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final TextView titleView;

  public final TextView messageView;

  public final TextView footerView;

  protected SkillActionHandler mViewModel;

  protected PremiumSkillReplayDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView titleView, TextView messageView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.footerView = footerView;
  }

  public static PremiumSkillReplayDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PremiumSkillReplayDialogBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Root is null and attachToRoot is false, so the inflated views get no parent layout
    // parameters until they are added somewhere.
    return (PremiumSkillReplayDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_premium_skill_replay, null, false, bindingComponent);
  }
}
