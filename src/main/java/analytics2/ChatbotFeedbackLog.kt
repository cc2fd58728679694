/*
 * Turns a feedback choice on a chatbot skill into an analytics event. The sealed base holds the
 * chatbot and implements TrackableEvent. SkipFeedbackLog, its only subclass, adds the menu, block
 * name and emoji. Both getLabel and toJson switch on that subclass, and every JSON key is always
 * written, with "unknown" standing in for any null source.
 */
package analytics2

import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenu
import org.json.JSONObject

sealed class ChatbotFeedbackLog private constructor(private val chatbot: ChatbotData?) : TrackableEvent {

    override fun isTrackable(): Boolean = true

    override fun getLabel(): String =
        when (this) {
            is SkipFeedbackLog -> "스킬 피드백 완료"
        }

    override fun toJson(): JSONObject = JSONObject(mutableMapOf<String, Any?>().apply {
        when (this@ChatbotFeedbackLog) {
            is SkipFeedbackLog -> {
                put("chatbot_seq", chatbot?.seq ?: "unknown")
                put("chatbot_name", chatbot?.name ?: "unknown")
                put("block_name", blockName ?: "unknown")
                put("menu_seq", menu?.seq ?: "unknown")
                put("menu_name", menu?.name ?: "unknown")
                // When a menu exists its own price value is put, otherwise a string, so this key's
                // type varies.
                put("menu_price", menu?.price ?: "unknown")
                put("feedback_text", emoji?.text ?: "unknown")
                put("feedback_emoji", emoji?.emoji ?: "unknown")
            }
        }
    })

    class SkipFeedbackLog(chatbot: ChatbotData, val menu: FixedMenu?, val blockName: String?, val emoji: Emoji?): ChatbotFeedbackLog(chatbot)
}
