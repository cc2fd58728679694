/*
 * Each method forwards to the data binding method of the same name; setCheckedChangeListener is
 * another name for setListeners.
 */
package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/** android:checked on a CompoundButton and its two-way listener, as data binding's CompoundButtonBindingAdapter. */
public final class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        // With attrChange given, the library installs one listener that calls the given listener
        // and then tells the two-way binding; with attrChange null, only the given listener is
        // set.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(view, listener, attrChange);
    }

    public static void setCheckedChangeListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        setListeners(view, listener, attrChange);
    }
}
