/*
 * Sends one item_click event with the screen, the skill's seq and name, and the chatbot name,
 * which may be null.
 */
package tracking

import android.content.Context
import analytics.logAnalyticsEvent
import com.evnetra.hellobot.chatroom.model.RunnableSkill

/** A skill row was tapped in a list: which skill, on which screen, of which chatbot. */
fun RunnableSkill.logItemClick(context: Context, screen: String, chatbotName: String?) {
    logAnalyticsEvent("item_click", "screen" to screen, "skill_seq" to seq, "skill_name" to name, "chatbot_name" to chatbotName)
}
