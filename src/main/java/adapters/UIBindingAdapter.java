/*
 * Forwards to data binding's setPadding, which rounds the float to whole pixels and sets all four
 * sides alike.
 */
package adapters;

import android.view.View;

/** android:padding on a view, all four sides. */
public final class UIBindingAdapter {
    private UIBindingAdapter() {
    }

    public static void setViewPadding(View view, float padding) {
        androidx.databinding.adapters.ViewBindingAdapter.setPadding(view, padding);
    }
}
