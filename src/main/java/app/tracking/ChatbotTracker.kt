/*
 * Default methods that turn chatbot interactions into ChatbotEvent events and pass each one to the
 * shared AnalyticsHub instance; a class gets them by implementing the interface. Only
 * logChatbotMenu also sends a ChatbotFeedbackLog to EventHub, right after its AnalyticsHub call.
 */
package app.tracking

import app.analytics.ChatbotEvent
import analytics2.ChatbotFeedbackLog
import com.evnetra.hellobot.chatroom.custom.ChatActionSheet
import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenu
import tracking.AnalyticsHub
import hub.EventHub

interface ChatbotTracker {
    fun logChatbot(chatbot: ChatbotData) {
        AnalyticsHub.instance().log(ChatbotEvent.TouchMoreFloatingEvent(chatbot))
    }

    fun logChatbotFixedMenu(chatbot: ChatbotData, fixedMenu: FixedMenu?) {
        AnalyticsHub.instance().log(ChatbotEvent.FeedbackEvent.ViewSkillFeedbackEvent(chatbot, fixedMenu))
    }

    fun logChatActionSheet(chatbot: ChatbotData, type: ChatActionSheet.SheetDirection, content: String?) {
        AnalyticsHub.instance().log(ChatbotEvent.FeedbackEvent.TouchFeedbackEvent(chatbot, type, content))
    }

    /**
     * Parameters arrive as chat then fixedMenu, but both built objects take fixedMenu before chat,
     * so a caller passing arguments by position must follow this method's order, not the events'
     * order.
     */
    fun logChatbotMenu(chatbot: ChatbotData, chat: String?, fixedMenu: FixedMenu?, emoji: Emoji?) {
        AnalyticsHub.instance().log(ChatbotEvent.FeedbackEvent.SkillFeedbackCompleteEvent(chatbot, fixedMenu, chat, emoji))
        EventHub.instance().send(ChatbotFeedbackLog.SkipFeedbackLog(chatbot, fixedMenu, chat, emoji))
    }
}
