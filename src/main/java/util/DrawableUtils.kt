/*
 * Loads a drawable by resource id through AppCompatResources, which also inflates vector drawables
 * on older platforms; the result is nullable.
 */
package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Drawables by resource id, vector drawables included, for the bindings and view holders. */
object DrawableUtils {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)
}
