/*
 * Static helpers only; the private constructor keeps instances from being made. Both overloads
 * hand Toast the application context, so a toast does not hold the caller's activity.
 */
package com.evnetra.hellobot.utils.custom;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts made on the application context, so that a toast outlives the screen that shows it.
 */
public final class SafeToast {
    private SafeToast() {
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context.getApplicationContext(), resId, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
