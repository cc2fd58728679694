/*
 * Forwards to data binding's RadioGroupBindingAdapter.setListeners; with checkedAttrChanged null
 * only the plain listener is set, and otherwise one that also tells the two-way binding.
 */
package adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

/** The checked-change listener of a RadioGroup and its two-way listener, as data binding's RadioGroupBindingAdapter. */
public final class RadioGroupBindingAdapter {
    private RadioGroupBindingAdapter() {
    }

    public static void setCheckedChangeListener(RadioGroup view, RadioGroup.OnCheckedChangeListener listener,
            InverseBindingListener checkedAttrChanged) {
        androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(view, listener, checkedAttrChanged);
    }
}
