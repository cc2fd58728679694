/*
 * Maps a raw string to its BannerType by exact match; a null or unknown string gives null.
 */
package com.evnetra.hellobot.home_section.model

enum class BannerType(val value: String) {
    ChatbotSkill("chatbot.skill"),
    Url("url");

    companion object {
        @JvmStatic
        fun getValue(value: String?): BannerType? {
            return values().firstOrNull { it.value == value}
        }
    }
}
