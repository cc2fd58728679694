/*
 * Adds a bindable PickerValueModel to the two-picker layout binding and returns it from the
 * getter; the pickers go straight through to the parent constructor.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.dormant.PickerValueModel;

/**
 * Base binding for layout_register_birth_without_year: the dialog number pickers bound to PickerValueModel.
 */
public abstract class NumberPickersBindingBase extends LayoutRegisterBirthWithoutYearBinding {

    /**
     * Null until a subclass stores a model; the getter returns it as it is.
     */
    @Bindable
    protected PickerValueModel pickerValue;

    protected NumberPickersBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.NumberPicker pickerFirst, android.widget.NumberPicker pickerSecond) {
        super(bindingComponent, root, localFieldCount, pickerFirst, pickerSecond);
    }

    @Nullable
    @Override
    public PickerValueModel getPickerValue() {
        return pickerValue;
    }
}
