/*
 * Calls this package's CompoundButtonBindingAdapter, which forwards to data binding's, as
 * SwitchCheckedAdapter also does.
 */
package adapters;

import android.widget.CompoundButton;

/** android:checked on a toggle. */
public final class CheckedBindingAdapter {
    private CheckedBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}
