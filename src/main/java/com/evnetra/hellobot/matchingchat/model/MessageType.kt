/*
 * Message kinds. The @Json names map wire strings for Moshi, and getValue returns null for a null
 * or unknown string.
 */
package com.evnetra.hellobot.matchingchat.model

import com.squareup.moshi.Json

enum class MessageType(val value: String) {
    @Json(name = "user")
    User("user"),

    @Json(name = "gift")
    Gift("gift"),

    @Json(name = "system")
    System("system");

    companion object {
        fun getValue(value: String?): MessageType? {
            return values().find { it.value == value }
        }
    }
}
