package com.zenvitec.buzzad;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.nativead.Settings;
import com.zenvitec.core.BuzzCore;

/** Stand-in for the BuzzAd SDK (not served by any registry): the SDK's shared preferences. */
public final class BuzzPreferences {
    private BuzzPreferences() {
    }

    /** The app's private preferences file of that name. */
    public static SharedPreferences getInstance(String name) {
        return BuzzCore.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The default web user agent. */
    public static String getUserAgent() {
        return Settings.USER_AGENT;
    }
}
