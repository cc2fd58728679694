package com.zenvitec.core.util;

import android.content.res.Resources;

/** Stand-in for the BuzzAd SDK (not served by any registry): dp to pixels at the screen's density. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
