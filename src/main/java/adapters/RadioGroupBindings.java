/*
 * Goes through this package's RadioGroupBindingAdapter, and through it to data binding's, so both
 * classes install the same listeners.
 */
package adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

/** The checked-change listener of a RadioGroup and its two-way listener. */
public final class RadioGroupBindings {
    private RadioGroupBindings() {
    }

    public static void bindCheckedChangeListener(RadioGroup view, RadioGroup.OnCheckedChangeListener listener,
            InverseBindingListener checkedAttrChanged) {
        RadioGroupBindingAdapter.setCheckedChangeListener(view, listener, checkedAttrChanged);
    }
}
