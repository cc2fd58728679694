/*
 * Holds the server-controlled request settings: the request interval in seconds, the web user
 * agent and a pipe-separated list of filtering words, all kept in SharedPreferences under fixed
 * keys. NativeAd loads them at construction, compares them with the copy from each response
 * through equals, saves them when they differ, and uses them for the cooldown and for the loader's
 * word filter.
 */
package com.zenvitec.buzzad.nativead;

import android.content.SharedPreferences;
import android.os.Build;

import com.zenvitec.core.util.StringUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

public class Settings {
    /**
     * A browser-style string built at class load from the Android release, default locale, device
     * model and serial; it is used when prefs hold no user agent and when a server value is blank.
     */
    public static final String USER_AGENT =
            "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; "
            + Locale.getDefault().toString() + "; " + Build.MODEL + " Build/"
            + Build.SERIAL + ") AppleWebKit/535.30 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19";

    /**
     * Seconds; multiplied by 1000 in remainingMsUntilRequestable.
     */
    int requestInterval;
    String userAgent;
    String filteringWords;

    public Settings(SharedPreferences prefs) {
        requestInterval = prefs.getInt("KEY_SDK_AD_REQUEST_INTERVAL", 0);
        userAgent = prefs.getString("KEY_SDK_WEB_USER_AGENT", USER_AGENT);
        filteringWords = prefs.getString("KEY_SDK_FILTERING_WORDS", "");
    }

    /**
     * Returns null when there are no words; for example, "a|b" becomes [a, b].
     */
    public Collection<String> getFilteringWords() {
        if ((filteringWords == null) || (filteringWords.isEmpty())) {
            return null;
        }

        return Arrays.asList(filteringWords.split("\\|"));
    }

    public long remainingMsUntilRequestable(long lastReqTimestamp) {
        // Never negative. For example, with an interval of 30 and the last request 10 s ago, the
        // result is 20000; with a timestamp of 0 the elapsed time is huge, so the result is 0.
        return Math.max(0, requestInterval * 1000 - (System.currentTimeMillis() - lastReqTimestamp));
    }

    /**
     * Two settings are equal when all three fields match, with strings compared through
     * StringUtils.equals.
     */
    @Override
    public boolean equals(Object another) {
        if (another == null) {
            return false;
        }
        if (this == another) {
            return true;
        }
        if (!(another instanceof Settings)) {
            return false;
        }
        Settings target = (Settings) another;

        if (requestInterval != target.requestInterval) {
            return false;
        }
        if (!StringUtils.equals(userAgent, target.userAgent)) {
            return false;
        }
        if (!StringUtils.equals(filteringWords, target.filteringWords)) {
            return false;
        }

        return true;
    }

    /**
     * A blank user agent is not written, so the stored one is kept; the editor is applied without
     * waiting for the write.
     */
    public void save(SharedPreferences.Editor editor) {
        if (!StringUtils.isEmpty((CharSequence) userAgent)) {
            editor.putString("KEY_SDK_WEB_USER_AGENT", userAgent);
        }
        editor.putString("KEY_SDK_FILTERING_WORDS", filteringWords);
        editor.putInt("KEY_SDK_AD_REQUEST_INTERVAL", requestInterval);
        editor.apply();
    }
}
