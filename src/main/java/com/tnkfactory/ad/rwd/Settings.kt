/*
 * Keeps the offerwall's device-side state in one private SharedPreferences file. It holds a string
 * set of hidden app ids, the day of year the multi-join message was last shown, and one click time
 * per ad. Each click time sits under a key made from a prefix and the app id. Every write uses
 * apply, so the disk write is queued and a read right after sees the new value in memory.
 */
package com.tnkfactory.ad.rwd

import android.content.Context
import android.content.SharedPreferences

/**
 * What the offerwall keeps on the device: hidden apps, recorded ad clicks, and the day the
 * multi-join message was last shown.
 */
object Settings {
    private const val PREFS_NAME = "tnk_ad_settings"
    private const val KEY_HIDDEN_APPS = "hidden_apps"
    private const val KEY_MULTI_JOIN_MESSAGE = "multi_join_message_day"
    private const val KEY_CLICK_PREFIX = "click_"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun addHiddenApp(context: Context, appId: Long) {
        // Set plus gives a new set with the id added as text, so hiding an id twice leaves the set
        // as it was.
        val hidden = getHiddenApps(context) + appId.toString()
        prefs(context).edit().putStringSet(KEY_HIDDEN_APPS, hidden).apply()
    }

    fun clearHiddenApp(context: Context) {
        // Removes the whole set at once, which unhides every app.
        prefs(context).edit().remove(KEY_HIDDEN_APPS).apply()
    }

    fun getHiddenApps(context: Context): Set<String> =
        prefs(context).getStringSet(KEY_HIDDEN_APPS, emptySet()) ?: emptySet()

    /** The day of year the multi-join message was last shown (-1 when never). */
    fun isMultiJoinMessage(context: Context): Int = prefs(context).getInt(KEY_MULTI_JOIN_MESSAGE, -1)

    fun setMultiJoinMessage(context: Context, dayOfYear: Int) {
        prefs(context).edit().putInt(KEY_MULTI_JOIN_MESSAGE, dayOfYear).apply()
    }

    fun setClickTime(context: Context, appId: Long, time: Long) {
        // For example, the click time of app 42 is stored under the key click_42.
        prefs(context).edit().putLong(KEY_CLICK_PREFIX + appId, time).apply()
    }

    /** When the ad was last clicked (0 when never). */
    fun getClickTime(context: Context, appId: Long): Long = prefs(context).getLong(KEY_CLICK_PREFIX + appId, 0L)
}
