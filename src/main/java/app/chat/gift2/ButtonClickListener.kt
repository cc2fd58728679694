/*
 * Lets an implementing Fragment replace the contents of a ChatInputActivity container with itself
 * under the given tag.
 */
package app.chat.gift2

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.evnetra.hellobot.chat_input.ChatInputActivity

interface ButtonClickListener {

    fun addToContainer(activity: ChatInputActivity, @IdRes topContainer2: Int, tag: String) {
        if (this is Fragment) {
            // Skips the commit once the activity is ending.
            if (activity.isFinishing || activity.isDestroyed) return
            activity.supportFragmentManager
                .beginTransaction()
                .replace(topContainer2, this, tag)
                .commitAllowingStateLoss()

        }
    }
}
