/*
 * setColor answers the same new ColorDrawable as convertColorToDrawable, by calling it, and
 * colorStateListOf builds a state list that shows the one colour in every state.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.Converters;

/** Colour conversions of the binding classes: a colour int as a drawable or a colour state list. */
public final class ColorBindingAdapter {
    private ColorBindingAdapter() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return Converters.convertColorToDrawable(color);
    }

    public static ColorDrawable setColor(int color) {
        return convertColorToDrawable(color);
    }

    public static ColorStateList colorStateListOf(int color) {
        return ColorStateList.valueOf(color);
    }
}
