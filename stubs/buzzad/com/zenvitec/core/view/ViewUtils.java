package com.zenvitec.core.view;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the BuzzAd SDK (not served by any registry): view helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** True when the context is an activity that is finishing. */
    public static boolean isContextFinishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
