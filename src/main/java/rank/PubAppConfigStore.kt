/*
 * Stores the offerwall's publisher-app configs and tags as Gson JSON strings, one key each. They
 * go into whatever SharedPreferences the caller passes, which can be the file opened by name or
 * the one kept through setPreferences.
 */
package rank

import android.content.Context
import android.content.SharedPreferences
import co.vellezo.offerwall.data.PubAppConfig
import co.vellezo.offerwall.data.Tag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The offerwall's publisher-app settings and ad tags, kept as JSON in their own preferences file
 * (Vellezo sets it up when the SDK starts).
 */
object PubAppConfigStore {
    private const val PREFS_NAME = "co.vellezo.pub_app_config"
    private const val KEY_CONFIGS = "pub_app_configs"
    private const val KEY_TAGS = "tags"

    private val gson = Gson()

    /** The preferences file Vellezo set up, or null before the SDK starts. */
    var preferences: SharedPreferences? = null
        private set

    /**
     * Opens the file by name on each call; it neither reads nor sets the stored preferences
     * property.
     */
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    /** Stores [configs] in place of the ones kept; true when written. */
    fun setConfigs(pref: SharedPreferences, configs: List<PubAppConfig>): Boolean =
        pref.edit().putString(KEY_CONFIGS, gson.toJson(configs)).commit()

    fun getConfigs(pref: SharedPreferences): List<PubAppConfig> {
        val json = pref.getString(KEY_CONFIGS, null) ?: return emptyList()
        // The anonymous TypeToken keeps the element type, so Gson builds PubAppConfig objects
        // instead of maps.
        return gson.fromJson(json, object : TypeToken<List<PubAppConfig>>() {}.type)
    }

    fun setTags(pref: SharedPreferences, tags: List<Tag>) {
        // apply writes in the background and reports nothing, unlike the blocking commit in
        // setConfigs.
        pref.edit().putString(KEY_TAGS, gson.toJson(tags)).apply()
    }
}
