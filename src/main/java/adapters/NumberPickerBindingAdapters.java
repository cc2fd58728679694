/*
 * Forwards to data binding's NumberPickerBindingAdapter, which sets the value only when it differs
 * from the shown one.
 */
package adapters;

import android.widget.NumberPicker;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

/** The value of a NumberPicker and its two-way listener, as data binding's NumberPickerBindingAdapter. */
public final class NumberPickerBindingAdapters {
    private NumberPickerBindingAdapters() {
    }

    public static void setValue(NumberPicker view, int value) {
        NumberPickerBindingAdapter.setValue(view, value);
    }

    public static void setListeners(NumberPicker view, NumberPicker.OnValueChangeListener listener,
            InverseBindingListener attrChange) {
        // Given attrChange, the library wraps the listener so the two-way binding is told of each
        // change after it.
        NumberPickerBindingAdapter.setListeners(view, listener, attrChange);
    }
}
