/*
 * Turns a chatbot type string into its enum by exact, case-sensitive match, returning null for
 * null or unknown input.
 */
package com.evnetra.hellobot.friends.model

enum class ChatBotType(val value: String) {
    Hellobot("hellobot"), Facebook("facebook"), Kakao("kakao"), Adbot("adbot");

    companion object {
        @JvmStatic
        fun getValue(value: String?): ChatBotType? {
            return entries.find { it.value == value }
        }
    }
}
