package com.zenvitec.core;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

/** Stand-in for the BuzzAd SDK (not served by any registry): the core's debug switches and resources; debug mode is off. */
public final class Core {
    private Core() {
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static void showDebugMessage(String message) {
        Log.d("Core", message);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BuzzCore.getContext(), resId);
    }
}
