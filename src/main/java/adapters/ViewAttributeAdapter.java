/*
 * Each method forwards to the data binding method of the same name; the padding setters round the
 * float to whole pixels and keep the other sides' padding.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Background and padding of a view, as data binding's ViewBindingAdapter. */
public final class ViewAttributeAdapter {
    private ViewAttributeAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(view, drawable);
    }

    public static void setPaddingStart(View view, float padding) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(view, padding);
    }

    public static void setPaddingTop(View view, float padding) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(view, padding);
    }
}
