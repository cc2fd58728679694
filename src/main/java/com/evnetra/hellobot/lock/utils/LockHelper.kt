/*
 * Lets the settings code check whether a PIN is stored, and open the lock settings behind the lock
 * screen.
 */
package com.evnetra.hellobot.lock.utils

import android.app.Activity
import android.content.Intent
import app.chatlog.AppPreferences
import com.evnetra.hellobot.lock.LockActivity
import com.evnetra.hellobot.lock.LockSettingActivity

/** The app lock as the settings menu sees it. */
object LockHelper {
    /** A PIN is stored. */
    @JvmStatic
    fun isLockEnabled(activity: Activity): Boolean = AppPreferences.instance.getPasscode() != null

    /** The lock settings, behind the lock screen: they show once the PIN is given. */
    @JvmStatic
    fun launchLock(activity: Activity, code: Int) {
        // startActivities puts the last intent on top, so the lock screen, in the mode given by
        // code, shows first with the settings waiting under it.
        activity.startActivities(arrayOf(
            Intent(activity, LockSettingActivity::class.java),
            Intent(activity, LockActivity::class.java).putExtra(PinLockUtils.PINLOCK_KEY, code)
        ))
    }
}
