package com.zenvitec.core.log;

import android.util.Log;

/** Stand-in for the BuzzAd SDK (not served by any registry): the SDK's log lines, as CoreLog. */
public final class BuzzLog {
    private BuzzLog() {
    }

    public static void d(String tag, String message) {
        CoreLog.debug(tag, message);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
