/*
 * Builds analytics events for the chat gift flow. Each subclass picks its own event name, while
 * all subclasses share one bundle holding receiver and referral. The gift sequence is added only
 * when an item is selected.
 */
package app.analytics

import android.os.Bundle

sealed class ChatGiftEvent(
    private val receiver: String?,
    private val referral: String?
) : AnalyticsEvent {
    class TouchChatGiftButton(receiver: String?, referral: String?) :
        ChatGiftEvent(receiver, referral)

    class SelectChatGiftItem(
        val giftSeq: Int,
        receiver: String?,
        referral: String?
    ) : ChatGiftEvent(receiver, referral)

    override val name: String
        get() {
            return when (this) {
                is TouchChatGiftButton -> "touch_chat_gift_button"
                is SelectChatGiftItem -> "select_chat_gift_item"
            }
        }
    override val isEnabled: Boolean = true
    override val parameters: Bundle
        get() {
            return Bundle().apply {
                putString("receiver", receiver)
                putString("referral", referral)
                // Inside apply, `this` refers to the Bundle, so the event itself is checked
                // through the labelled outer `this`. A null receiver or referral is still put
                // under its key, with a null value.
                if (this@ChatGiftEvent is SelectChatGiftItem) {
                    putInt("gift_seq", this@ChatGiftEvent.giftSeq)
                }
            }
        }
}
