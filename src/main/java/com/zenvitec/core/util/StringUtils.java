/*
 * Small static string helpers of the ad core: emptiness, null-safe equality and URL query
 * encoding.
 */
package com.zenvitec.core.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** String checks of the ad SDK. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean equals(CharSequence a, CharSequence b) {
        // TextUtils.equals compares contents, so a String and a StringBuilder holding the same
        // text are equal.
        return TextUtils.equals(a, b);
    }

    /** value as a URL query value (UTF-8, "" for null). */
    public static String toQueryValue(String value) throws UnsupportedEncodingException {
        // Uses form encoding, so a space becomes + and "a&b" becomes a%26b.
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
