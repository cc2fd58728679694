/*
 * Maps the strings "open" and "reserve" to statuses by exact, case-sensitive match; getValue
 * returns null for null or anything else.
 */
package com.evnetra.hellobot.friends.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ChatBotStatus(val value: String) {
    Open("open"), Reserve("reserve");

    companion object {
        @JvmStatic
        fun getValue(value: String?): ChatBotStatus? {
            return entries.find { it.value == value }
        }
    }
}
