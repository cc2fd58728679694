/*
 * Forwards to data binding's ViewBindingAdapter, named in full because this package has a class of
 * the same name.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** android:background on a view. */
public final class BackgroundBindingAdapter {
    private BackgroundBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(view, drawable);
    }
}
