/*
 * Keeps one SharedPreferences entry per package name, whose value is a JSON string holding the ad
 * id and click key. insertPackageInfo overwrites any entry for the same package, getClickKey reads
 * it back and deletePackageInfo removes it. getPackages lists every key in the file. Writes use
 * apply, so they reach disk in the background while reads in this process see them at once.
 */
package co.vellezo.offerwall.data.source.local

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * The install offers the user joined and whose app is not installed yet: for each package, the ad
 * and the click key its install postback sends. Kept in preferences until the postback is done.
 */
object InstallPackages {
    private const val PREFS_NAME = "co.vellezo.install_packages"
    private const val FIELD_AD_ID = "ad_id"
    private const val FIELD_CLICK_KEY = "click_key"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Packages waiting for their install postback, or null when there are none. */
    fun getPackages(context: Context): List<String>? =
        preferences(context).all.keys.toList().takeIf { it.isNotEmpty() }

    fun insertPackageInfo(context: Context, adId: Int, packageName: String, clickKey: String) {
        val info = JSONObject().put(FIELD_AD_ID, adId).put(FIELD_CLICK_KEY, clickKey)
        preferences(context).edit().putString(packageName, info.toString()).apply()
    }

    fun getClickKey(context: Context, packageName: String): String? {
        val info = preferences(context).getString(packageName, null) ?: return null
        // A missing click key yields null, not an empty string.
        return JSONObject(info).optString(FIELD_CLICK_KEY).takeIf { it.isNotEmpty() }
    }

    fun deletePackageInfo(context: Context, packageName: String) {
        preferences(context).edit().remove(packageName).apply()
    }
}
