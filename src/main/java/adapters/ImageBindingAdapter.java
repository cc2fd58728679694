/*
 * Both drawable setters act alike; only loadImage loads anything.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image binding adapters of the binding classes: a drawable or an image address on an ImageView. */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void srcCompat(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void loadImage(ImageView view, String url) {
        // Glide is given the application context, so the load isn't bound to the screen's
        // lifecycle; into(view) still drops an earlier load on the same view.
        Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
    }
}
