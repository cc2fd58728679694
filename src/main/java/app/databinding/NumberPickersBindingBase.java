package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dormant.PickerValueModel;

/**
 * Base binding for layout_register_birth_without_year: two number pickers bound to PickerValueModel.
 */
public abstract class NumberPickersBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.NumberPicker pickerFirst;

    @NonNull
    public final android.widget.NumberPicker pickerSecond;

    @Bindable
    protected PickerValueModel pickerValue;

    protected NumberPickersBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.NumberPicker pickerFirst, android.widget.NumberPicker pickerSecond) {
        super(bindingComponent, root, localFieldCount);
        this.pickerFirst = pickerFirst;
        this.pickerSecond = pickerSecond;
    }

    public abstract void setPickerValue(@Nullable PickerValueModel pickerValue);

    @Nullable
    public PickerValueModel getPickerValue() {
        return pickerValue;
    }
}
