/*
 * Binds the activity_edit_birth layout: final references to a save button and two included-layout
 * bindings, plus a bindable BirthdayViewModel. The one-argument inflate hands off to the
 * two-argument one, which builds the tree through ViewDataBinding.inflateInternal with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.dormant.BirthdayViewModel;

public abstract class ActivityEditBirthBinding extends ViewDataBinding {
  @NonNull
  public final Button birthSaveButton;

  /**
   * Binding of an included layout, of type LayoutRegisterBirthBinding; its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutRegisterBirthBinding birthYearPicker;

  @NonNull
  public final ToolbarWithBackBinding birthDayPicker;

  @Bindable
  protected BirthdayViewModel mBirthModel;

  protected ActivityEditBirthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button birthSaveButton, LayoutRegisterBirthBinding birthYearPicker,
      ToolbarWithBackBinding birthDayPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthSaveButton = birthSaveButton;
    this.birthYearPicker = birthYearPicker;
    this.birthDayPicker = birthDayPicker;
  }

  @NonNull
  public static ActivityEditBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched but not kept; null goes on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityEditBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditBirthBinding>inflateInternal(inflater, R.layout.activity_edit_birth, null, false, component);
  }
}
