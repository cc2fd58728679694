/*
 * This class shares its name with data binding's ViewBindingAdapter, so every call to the library
 * class is written with its full package. The padding setters round the float to whole pixels and
 * change only their own side.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding2.ViewBindings;

/**
 * View binding adapters of the binding classes: background and padding as data binding's
 * ViewBindingAdapter, visibility, images and lists as the app's ViewBindings.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(view, drawable);
    }

    public static void setPaddingStart(View view, float padding) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(view, padding);
    }

    /**
     * Start and end follow layout direction, so in a right-to-left layout setPaddingEnd sets the
     * left padding.
     */
    public static void setPaddingEnd(View view, float padding) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(view, padding);
    }

    public static void setPaddingTop(View view, float padding) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(view, padding);
    }

    public static void setViewVisibility(View view, boolean visible, boolean keepLayout) {
        ViewBindings.setViewVisibility(view, visible, keepLayout);
    }

    public static void loadCircleImage(ImageView view, String url) {
        ViewBindings.loadCircleImage(view, url);
    }

    public static void loadImageArgb(ImageView view, String url, boolean fastLoad) {
        ViewBindings.loadImageArgb(view, url, fastLoad);
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, Drawable placeholder) {
        ViewBindings.loadImageWithPlaceholder(view, url, placeholder);
    }

    /**
     * Takes a list of any element type; ViewBindings.submitAdapterList decides how it reaches the
     * view's adapter.
     */
    public static void submitAdapterList(RecyclerView view, List<?> items) {
        ViewBindings.submitAdapterList(view, items);
    }
}
