/*
 * Lists the attribute input screens, each carrying a lookup key, an event name and a display
 * label; getValue maps a key back to its screen by exact match, or returns null.
 */
package com.evnetra.hellobot.user.model

enum class AttributeScreenType(val value: String, val eventName: String, val korean: String) {
    Birth("birth", "birthday", "생년"),
    BirthWithoutYear("birthWithoutYear", "birthday_without_year", "생년월일"),
    Gender("gender", "gender", "성별"),
    Character("character", "interest", "관심사");

    companion object {
        fun getValue(value: String?): AttributeScreenType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }

            return null
        }
    }
}
