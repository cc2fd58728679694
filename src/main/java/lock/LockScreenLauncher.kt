/*
 * A thin wrapper that forwards the activity and code to PinLockUtils.startLockActivity and can be
 * called statically from Java.
 */
package lock

import android.app.Activity
import com.evnetra.hellobot.lock.utils.PinLockUtils

/** Shows the PIN lock screen over an activity (on return from the background). */
object LockScreenLauncher {
    @JvmStatic
    fun launch(activity: Activity, code: Int) {
        PinLockUtils.startLockActivity(activity, code)
    }
}
