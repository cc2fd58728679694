/*
 * Abstract data binding for a settings layout with two Switch and label pairs and an included back
 * toolbar binding, keeping a LockSettingViewModel for a concrete subclass to bind; the constructor
 * only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.models.ui.settings.lock.LockSettingViewModel;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
  public final Switch firstSwitch;

  public final Switch secondSwitch;

  public final TextView firstLabel;

  public final TextView secondLabel;

  /**
   * This field is the included layout's own binding, not a View, so the toolbar's views are
   * reached through it.
   */
  public final ToolbarWithBackBinding toolbar;

  protected LockSettingViewModel mViewModel;

  protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch firstSwitch, Switch secondSwitch, TextView firstLabel, TextView secondLabel,
      ToolbarWithBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(LockSettingViewModel viewModel);

  public LockSettingViewModel getViewModel() {
      return mViewModel;
  }
}
