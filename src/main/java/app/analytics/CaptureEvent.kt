/*
 * Models the capture-flow analytics events as a closed hierarchy whose name, enabled flag and
 * parameters come from exhaustive `when` checks over the four subclasses. Each event carries the
 * chatbot it concerns. The bundle always holds the chatbot's seq and name, and save-button events
 * add their bubble count. Save-button events are reported only when that count is positive.
 */
package app.analytics

import android.os.Bundle
import com.evnetra.hellobot.friends.model.ChatbotData

sealed class CaptureEvent(private val chatbot: ChatbotData?) : AnalyticsEvent {
    override val isEnabled: Boolean
        get() = when (this) {
            is CaptureChatroomEvent, is CaptureSavedEvent, is CaptureDeselectEvent -> true
            is CaptureSaveButtonEvent -> bubbleCount > 0
        }

    override val name: String
        get() = when (this) {
            is CaptureSaveButtonEvent -> "capture_save_btn"
            is CaptureDeselectEvent -> "capture_deselect_btn"
            is CaptureChatroomEvent -> "capture_chatroom"
            is CaptureSavedEvent -> "capture_saved"
        }

    override val parameters: Bundle
        get() =  Bundle().apply {
            // A null chatbot is sent as seq -1 and name "unknown"; the base constructor accepts
            // null even though every subclass passes a non-null ChatbotData.
            putInt("chatbot_seq", chatbot?.seq ?: -1)
            putString("chatbot_name", chatbot?.name ?: "unknown")
            when (this@CaptureEvent) {
                is CaptureSaveButtonEvent -> putInt("bubble_count", bubbleCount)
                is CaptureDeselectEvent -> Unit
                is CaptureChatroomEvent -> Unit
                is CaptureSavedEvent -> Unit
            }
        }

    class CaptureChatroomEvent(chatbot: ChatbotData) : CaptureEvent(chatbot)

    class CaptureSaveButtonEvent(chatbot: ChatbotData, val bubbleCount: Int) :
        CaptureEvent(chatbot)

    class CaptureDeselectEvent(chatbot: ChatbotData) : CaptureEvent(chatbot)

    class CaptureSavedEvent(chatbot: ChatbotData) : CaptureEvent(chatbot)
}
