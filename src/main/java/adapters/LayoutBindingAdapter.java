/*
 * The float is rounded to whole pixels, so 12.5 becomes 13 and 12.4 becomes 12.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

/** The top margin of a view, in pixels. */
public final class LayoutBindingAdapter {
    private LayoutBindingAdapter() {
    }

    public static void setTopSpacing(View view, float spacing) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose params carry no margins are left unchanged; reassigning the params makes the
        // view lay out again.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = Math.round(spacing);
            view.setLayoutParams(params);
        }
    }
}
