/*
 * Sends the ad core's log lines to Android's Log. info and error always write, and debug writes
 * only when isDebugEnabled returns true.
 */
package com.zenvitec.core.log;

import android.util.Log;

/** The ad SDK's log lines; debug lines only while debug logging is on. */
public final class CoreLog {
    private CoreLog() {
    }

    /** Debug lines are written when the "CoreLog" tag is loggable at DEBUG. */
    public static boolean isDebugEnabled() {
        // Checked on every debug call, so debug lines can be turned on at run time by raising the
        // CoreLog tag's log level, with no rebuild.
        return Log.isLoggable("CoreLog", Log.DEBUG);
    }

    public static void debug(String tag, String message) {
        if (isDebugEnabled()) Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(Throwable throwable) {
        // String.valueOf writes a null message as the text null.
        Log.e("CoreLog", String.valueOf(throwable.getMessage()), throwable);
    }
}
