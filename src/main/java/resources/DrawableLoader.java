/*
 * Delegates to AppCompatResources.getDrawable, so every drawable loads through AppCompat's
 * resource handling; the class itself has no instances.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables for the bindings, vector drawables included. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
