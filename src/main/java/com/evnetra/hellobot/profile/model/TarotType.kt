/*
 * Deck types and their stored strings; getValue maps a string back, giving null for null or
 * unknown strings.
 */
package com.evnetra.hellobot.profile.model

/**
 * The tarot deck the user picked for tarot skills; value is what is stored and sent.
 */
enum class TarotType(val value: String) {
    Hellobot("hellobot"),
    Classic("classic");

    companion object {
        fun getValue(value: String?): TarotType? = values().firstOrNull { it.value == value }
    }
}
