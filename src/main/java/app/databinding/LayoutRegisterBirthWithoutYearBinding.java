/*
 * Declares two NumberPicker views and a @Bindable PickerValueModel field. Subclasses implement
 * setPickerValue, and getPickerValue returns the field as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dormant.PickerValueModel;

/**
 * Binding for a dialog holding two number pickers, bound to a picker value model. It has no
 * inflate helpers.
 */
public abstract class LayoutRegisterBirthWithoutYearBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker pickerFirst;

  @NonNull
  public final NumberPicker pickerSecond;

  @Bindable
  protected PickerValueModel mPickerValue;

  /**
   * The pickers are stored in argument order, first then second. Both share one type, so a
   * subclass that swapped them would not be caught by the compiler.
   */
  protected LayoutRegisterBirthWithoutYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker pickerFirst, NumberPicker pickerSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerFirst = pickerFirst;
    this.pickerSecond = pickerSecond;
  }

  /**
   * Null is accepted; its effect depends on the layout expressions.
   */
  public abstract void setPickerValue(@Nullable PickerValueModel pickerValue);

  public PickerValueModel getPickerValue() {
      return mPickerValue;
  }
}
