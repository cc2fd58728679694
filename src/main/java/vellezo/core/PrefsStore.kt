/*
 * Stores the server time gap, expiry stamps, update times, user profile fields and reward totals.
 * Reads fall back to null or to the given default until initialize has run with a context, while
 * putString and putLong throw. Typed getters require each key to have been written with the
 * matching put type.
 */
package vellezo.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Shares its accessor pattern with CoresPreferences but uses the separate "co.vellezo.prefs" file.
 */
internal abstract class PrefsStore {
    companion object PrefsStoreAccessor {
        /**
         * Entries are found by keyName, not by the constant's name. Renaming a constant keeps
         * stored data, but editing a keyName string orphans values saved under the old one.
         */
        enum class PrefsKey(val keyName: String) {
            /**
             * OfferwallSdk.serverTimeMillis reads this with getLong, so it must be written with
             * putLong.
             */
            SERVER_TIME_GAP("server_time_gap"),

            AD_LIST_EXPIRED_AT("ad_list_expired_at"),
            TOOL_TIP_EXPIRED_AT("tool_tip_expired_at"),

            CONFIG_LAST_UPDATED_AT("config_last_updated_at"),
            TAG_LAST_UPDATED_AT("tag_last_updated_at"),

            USER_ID("user_id"),
            GENDER("gender"),
            BIRTH_YEAR("birth_year"),

            TOTAL_VALID_REWARDS("total_valid_rewards"),

            AGREEED_UID("agreed_uid"),
        }

        val prefsName = "co.vellezo.prefs"
        @Volatile
        private var preferences: SharedPreferences? = null
        @Synchronized
        fun initialize(context: Context?) {
            if (preferences != null) {
                Unit
            }
            preferences = context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        @Synchronized
        fun getString(field: PrefsKey): String? = preferences?.getString(field.keyName, null)
        @Synchronized
        fun putString(field: PrefsKey, value: String?) {
            preferences!!.edit().apply {
                putString(field.keyName, value)
                apply()
            }
        }

        /**
         * The elvis operator covers the case where preferences are uninitialized, returning
         * default.
         */
        @Synchronized
        fun getLong(field: PrefsKey, default: Long): Long =
            preferences?.getLong(field.keyName, default) ?: default

        @Synchronized
        fun getInt(field: PrefsKey, default: Int): Int =
            preferences?.getInt(field.keyName, default) ?: default

        @Synchronized
        fun putLong(field: PrefsKey, value: Long) {
            preferences!!.edit().apply {
                putLong(field.keyName, value)
                apply()
            }
        }

        /**
         * Removes every key, USER_ID and AGREEED_UID included. It skips the lock and does nothing
         * when preferences are uninitialized.
         */
        fun clear() {
            preferences?.edit()?.clear()?.apply()
        }
    }

}
