/*
 * Marks a user as a person or a bot; the @Json names drive JSON parsing, while value serves
 * getValue.
 */
package com.evnetra.hellobot.matchingchat.model

import com.squareup.moshi.Json

enum class UserType(val value: String) {
    @Json(name = "user") User("user"),
    @Json(name = "bot") Chatbot("bot");

    companion object {
        /**
         * Returns null for a null or unmatched string instead of throwing.
         */
        fun getValue(value: String?): UserType? {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
