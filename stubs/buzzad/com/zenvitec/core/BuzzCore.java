package com.zenvitec.core;

import android.content.Context;

/** Stand-in for the BuzzAd SDK (not served by any registry): holds the application context. */
public final class BuzzCore {
    private static Context context;

    private BuzzCore() {
    }

    public static void init(Context context) {
        BuzzCore.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
