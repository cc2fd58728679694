/*
 * Abstract binding for a settings header layout that exposes no views, only a
 * SettingHeaderViewModel set through the subclass's setViewModel and read back through
 * getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import profileviewmodel.SettingHeaderViewModel;

public abstract class SettingHeaderBinding extends ViewDataBinding {

  protected SettingHeaderViewModel mViewModel;

  protected SettingHeaderBinding(Object obj, View view, int i10) {
    super(obj, view, i10);
  }

  /**
   * Delegates with a null binding component; with z10 false the caller attaches the returned root
   * to viewGroup.
   */
  public static SettingHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
    DataBindingUtil.getDefaultComponent();
    return inflate(layoutInflater, viewGroup, z10, null);
  }

  public static SettingHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10, Object obj) {
    return (SettingHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.setting_header, viewGroup, z10, obj);
  }

  public abstract void setViewModel(SettingHeaderViewModel settingHeaderViewModel);

  public SettingHeaderViewModel getViewModel() {
      // Returns the protected field, which is null until a subclass assigns it.
      return mViewModel;
  }
}
