/*
 * Event types posted over the bus: Changed is one shared instance, and each other class carries
 * one value and compares by identity.
 */
package event

import com.evnetra.hellobot.chat_input.model.ChatSendType

/**
 * Events of the chat and matching screens over AppEventBus.
 */
sealed class LayoutOptions {
    /** The chat buttons' selection changed elsewhere: clear it. */
    object Changed : LayoutOptions()

    class MatchingStatus(val isMatching: Boolean) : LayoutOptions()

    class ChannelExpired(val channelId: String) : LayoutOptions()

    class PremiumSkillPaid(val seq: Int) : LayoutOptions()

    class ChatSend(val sendType: ChatSendType) : LayoutOptions()
}
