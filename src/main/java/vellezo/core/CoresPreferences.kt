/*
 * Wraps the private "co.vellezo.cores" preferences file, which holds three launch and install
 * timestamps as strings, behind a synchronized companion. initialize must first run with a
 * non-null context: until then getString returns null and putString throws.
 */
package vellezo.core

import android.content.Context
import android.content.SharedPreferences

internal abstract class CoresPreferences {
    companion object CoresAccessor {
        enum class CoresKey(val keyName: String) {
            FIRST_LAUNCH_TIME("first_launch_time"),
            FIRST_INSTALL_TIME("first_install_time"),
            LAST_UPDATE_TIME("last_update_time"),
        }

        val prefsName = "co.vellezo.cores"
        @Volatile
        private var preferences: SharedPreferences? = null
        @Synchronized
        fun initialize(context: Context?) {
            if (preferences != null) {
                Unit
            }
            // Each call replaces the stored handle, and a null context leaves it null.
            preferences = context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        @Synchronized
        fun getString(field: CoresKey): String? = preferences?.getString(field.keyName, null)
        @Synchronized
        fun putString(field: CoresKey, value: String?) {
            preferences!!.edit().apply {
                putString(field.keyName, value)
                // apply writes to disk in the background, but a getString right after already sees
                // the new value.
                apply()
            }
        }
    }

}
