/*
 * A single entry point for menu clicks. seq defaults to null, so callers may leave it out.
 */
package app.chatbot.remote

import com.evnetra.hellobot.profile.model.HellobotMenu

/** Opens what a menu entry of the profile and settings screens stands for (seq: the referral or item). */
interface MenuNavigator {
    fun onMenuClicked(menu: HellobotMenu, seq: String? = null)
}
