/*
 * Defines the analytics events for the speech balloon button and the teach info popup. As with the
 * other event types, the name and the Bundle are derived on each read by matching the subclass
 * exhaustively. The chatbot's sequence and name are non-null constructor values, so no fallback is
 * needed.
 */
package app.analytics

import android.os.Bundle

sealed class SpeechBalloonEvent(private val chatbotSeq: Int, private val chatbotName: String) : AnalyticsEvent {

    override val isEnabled = true

    override val name: String
        get() = when (this@SpeechBalloonEvent) {
            is TouchSpeechBalloonButtonEvent -> "touch_speech_balloon_button"
            is TeachInfoPopupEvent.ViewTeachInfoPopupEvent -> "view_teach_info_popup"
            is TeachInfoPopupEvent.TouchTeachInfoPopupEvent -> "touch_teach_info_popup"

        }

    override val parameters: Bundle
        get() {
            return Bundle().apply {
                putInt("chatbot_seq", chatbotSeq)
                putString("chatbot_name", chatbotName)

                // Only TouchTeachInfoPopupEvent adds a parameter; the other two branches stay
                // empty so that the `when` still covers every subclass.
                when (this@SpeechBalloonEvent) {
                    is TouchSpeechBalloonButtonEvent -> {
                    }
                    is TeachInfoPopupEvent.ViewTeachInfoPopupEvent -> {
                    }
                    is TeachInfoPopupEvent.TouchTeachInfoPopupEvent -> {
                        // result is a non-null String, so it is stored as given, with no
                        // placeholder.
                        putString("result", this@SpeechBalloonEvent.result)
                    }
                }
            }
        }

    class TouchSpeechBalloonButtonEvent(chatbotSeq: Int, chatbotName: String) : SpeechBalloonEvent(chatbotSeq, chatbotName)

    sealed class TeachInfoPopupEvent(chatbotSeq: Int, chatbotName: String) : SpeechBalloonEvent(chatbotSeq, chatbotName) {

        class ViewTeachInfoPopupEvent(chatbotSeq: Int, chatbotName: String) : TeachInfoPopupEvent(chatbotSeq, chatbotName)
        class TouchTeachInfoPopupEvent(chatbotSeq: Int, chatbotName: String, val result: String) : TeachInfoPopupEvent(chatbotSeq, chatbotName)

    }

}
