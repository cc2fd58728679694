/*
 * Stores booleans in a private file named chatroom_preference; markSeen only ever writes true, and
 * no method clears a key.
 */
package preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags of the chatroom kept in the app's shared preferences: a key marked seen stays seen.
 */
class PreferenceStore(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("chatroom_preference", Context.MODE_PRIVATE)

    fun markSeen(key: ChatroomPrefKey) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(key.key, true).apply()
    }

    /**
     * A key never marked reads false.
     */
    fun isSeen(key: ChatroomPrefKey): Boolean = preferences.getBoolean(key.key, false)
}
