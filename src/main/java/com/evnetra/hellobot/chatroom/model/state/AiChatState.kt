/*
 * Defines the chat states, each tied to a lookup string; UNKNOWN alone has no string.
 */
package com.evnetra.hellobot.chatroom.model.state

enum class AiChatState(val value: String?) {
    POPUP("popup"),
    EXHAUSTED("exhausted"),
    EXPIRED("expired"),
    UNKNOWN(null);

    companion object {
        /**
         * Matches exactly and returns null, never UNKNOWN, for unmatched strings.
         */
        fun getValue(value: String) = entries.firstOrNull { it.value == value }
    }
}
