/*
 * Forwards the initial date and all four listeners in one call to data binding's
 * DatePickerBindingAdapter.setListeners.
 */
package adapters;

import android.widget.DatePicker;

import androidx.databinding.InverseBindingListener;

/** The date of a DatePicker and its two-way listeners, as data binding's DatePickerBindingAdapter. */
public final class DatePickerBindingAdapter {
    private DatePickerBindingAdapter() {
    }

    public static void setListeners(DatePicker view, int year, int month, int day,
            DatePicker.OnDateChangedListener listener, InverseBindingListener yearChanged,
            InverseBindingListener monthChanged, InverseBindingListener dayChanged) {
        // The month is passed through unchanged; DatePicker counts months from zero, so January is
        // 0.
        androidx.databinding.adapters.DatePickerBindingAdapter.setListeners(view, year, month, day, listener,
                yearChanged, monthChanged, dayChanged);
    }
}
