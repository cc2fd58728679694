/*
 * Both setters round the float to whole pixels and set a relative margin, so start is the left
 * margin in a left-to-right layout and the right margin otherwise.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

/** Start and end margins of a view, in pixels. */
public final class ViewMarginAdapter {
    private ViewMarginAdapter() {
    }

    public static void setStartMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose params carry no margins are left unchanged; reassigning the params makes the
        // new margin take effect.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(Math.round(margin));
            view.setLayoutParams(params);
        }
    }

    public static void setEndMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(Math.round(margin));
            view.setLayoutParams(params);
        }
    }
}
