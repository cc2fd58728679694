/*
 * Defines the analytics events for chatbot screen actions, each giving the AnalyticsEvent
 * interface an event name and a Bundle of parameters. Both values are computed on every read by
 * matching the runtime subclass with exhaustive `when` expressions, so a new subclass will not
 * compile until both getters handle it. Every event records the chatbot's sequence and name, and
 * the feedback subclasses add their own fields. Missing values are replaced by placeholder text or
 * numbers rather than being left out.
 */
package app.analytics

import android.os.Bundle
import com.evnetra.hellobot.chatroom.custom.ChatActionSheet
import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenu

sealed class ChatbotEvent(private val chatbot: ChatbotData?) : AnalyticsEvent {

    override val isEnabled = true

    /**
     * The name depends only on the subclass, except for TouchFeedbackEvent, which splits into two
     * names by its direction.
     */
    override val name: String
        get() = when (this) {
            is TouchMoreFloatingEvent -> "touch_more_floating"
            is FeedbackEvent.TouchFeedbackEvent -> {
                // Only SheetDirection.Up gives "touch_feedback_up"; any other direction falls to
                // "touch_feedback_down".
                when (this.type) {
                    ChatActionSheet.SheetDirection.Up -> "touch_feedback_up"
                    else -> "touch_feedback_down"
                }
            }
            is FeedbackEvent.ViewSkillFeedbackEvent -> "view_skill_feedback"
            is FeedbackEvent.SkillFeedbackCompleteEvent -> "skill_feedback_complete"
        }

    override val parameters: Bundle
        get() {
            // A new Bundle is built on each access, so separate reads never share one instance.
            return Bundle().apply {
                // The base constructor accepts a null chatbot, which would record chatbot_seq as
                // -1 and chatbot_name as "unknown"; each leaf subclass here passes a non-null
                // ChatbotData.
                putInt("chatbot_seq", chatbot?.seq ?: -1)
                putString("chatbot_name", chatbot?.name ?: "unknown")

                when (this@ChatbotEvent) {
                    is TouchMoreFloatingEvent -> {
                        // no extra parameters
                    }
                    is FeedbackEvent -> {
                        // The inner `when` smart-casts to each feedback subclass so that its own
                        // fields can be read.
                        when (this@ChatbotEvent) {
                            is FeedbackEvent.TouchFeedbackEvent -> {
                                putString("message", this@ChatbotEvent.message ?: "unknown")
                            }
                            is FeedbackEvent.SkillFeedbackCompleteEvent -> {
                                putString("block_name", this@ChatbotEvent.blockName ?: "unknown")
                                putString("feedback_text", this@ChatbotEvent.emoji?.text ?: "unknown")
                                putString("feedback_emoji", this@ChatbotEvent.emoji?.emoji ?: "unknown")
                                // A null menu records menu_seq and menu_price as 0, unlike the -1
                                // used for a missing chatbot_seq.
                                putInt("menu_seq", this@ChatbotEvent.menu?.seq ?: 0)
                                putString("menu_name", this@ChatbotEvent.menu?.name ?: "unknown")
                                putInt("menu_price", this@ChatbotEvent.menu?.price ?: 0)
                            }
                            is FeedbackEvent.ViewSkillFeedbackEvent -> {
                                putInt("menu_seq", this@ChatbotEvent.menu?.seq ?: 0)
                                // This event writes the menu name under "menu_title", while
                                // SkillFeedbackCompleteEvent writes it under "menu_name", so
                                // reports must read the key that matches the event.
                                putString("menu_title", this@ChatbotEvent.menu?.name ?: "unknown")
                                putInt("menu_price", this@ChatbotEvent.menu?.price ?: 0)
                            }
                        }
                    }
                }
            }
        }


    /**
     * 플로팅 버튼 [더보기] 클릭 이벤트
     */
    class TouchMoreFloatingEvent(chatbot: ChatbotData) : ChatbotEvent(chatbot)

    /**
     * feedback
     */
    sealed class FeedbackEvent(chatbot: ChatbotData?) : ChatbotEvent(chatbot) {
        /**
         * 피드백 버튼 클릭 (위, 아래)
         */
        class TouchFeedbackEvent(
                chatbot: ChatbotData,
                val type: ChatActionSheet.SheetDirection,
                val message: String?) : FeedbackEvent(chatbot)

        /**
         * 스킬 반응 정보 조회
         */
        class ViewSkillFeedbackEvent(chatbot: ChatbotData, val menu: FixedMenu?) : FeedbackEvent(chatbot)

        /**
         * 스킬 반응 등록 완료
         */
        class SkillFeedbackCompleteEvent(chatbot: ChatbotData,
                                         val menu: FixedMenu?,
                                         val blockName: String?,
                                         val emoji: Emoji?) : FeedbackEvent(chatbot)
    }
}
