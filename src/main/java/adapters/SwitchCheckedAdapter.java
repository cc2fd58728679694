/*
 * Calls this package's CompoundButtonBindingAdapter, the same path CheckedBindingAdapter takes.
 */
package adapters;

import android.widget.CompoundButton;

/** android:checked on a switch. */
public final class SwitchCheckedAdapter {
    private SwitchCheckedAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}
