/*
 * Ends the activity with RESULT_OK and an Intent carrying a "position" extra, which defaults to
 * the friends tab position, for the caller's result handler.
 */
package app.common.util

import android.app.Activity
import android.content.Intent
import com.evnetra.hellobot.main.MainTab

fun Activity.finishWithPosition(position: Int = MainTab.FRIENDS.position) {
    // Skips everything once the activity is finishing or destroyed, so a late call neither sets a
    // result nor finishes again.
    if (!isDestroyed && !isFinishing) {
        val intent = Intent().apply {
            this.putExtra("position", position)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
