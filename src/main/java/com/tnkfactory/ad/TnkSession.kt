/*
 * Keeps the user's name in the tnk_session preferences and shows the ad list as a dialog over an
 * AppCompat activity.
 */
package com.tnkfactory.ad

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.tnkfactory.ad.basic.TnkEmbedAdList

/**
 * The app's entry to the ad SDK: who the user is, and the offerwall's ad list.
 */
object TnkSession {
    private const val PREFS_NAME = "tnk_session"
    private const val KEY_USER_NAME = "user_name"

    /** The app's name for the user, sent with the user's ad actions. */
    @JvmStatic
    fun setUserName(context: Context, userName: String) {
        // apply writes to disk in the background, so the call returns before the value is on disk,
        // though later reads of the same preferences already see it.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_USER_NAME, userName).apply()
    }

    /** Shows the offerwall's ad list under title, over activity (an AppCompatActivity). */
    @JvmStatic
    fun showAdList(activity: Activity, title: String) {
        // Any other kind of Activity returns without showing anything.
        val host = activity as? AppCompatActivity ?: return
        AlertDialog.Builder(host)
            .setTitle(title)
            .setView(TnkEmbedAdList(TnkContext(host)))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
