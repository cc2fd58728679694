/*
 * Matches a raw string to a state exactly; getValue returns null, never UNKNOWN, for null or
 * unmatched input.
 */
package com.evnetra.hellobot.friends.model

enum class AiChatAvailabilityState(val value: String) {
    CHAT_FOR_FREE("CHAT_FOR_FREE"),
    CHAT_NOW("CHAT_NOW"),
    UNKNOWN("");

    companion object {
        fun getValue(value: String?): AiChatAvailabilityState? {
            return entries.find { it.value == value }
        }
    }
}
