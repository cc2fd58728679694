/*
 * Maps the wire strings content and cash to price types; getValue returns null for a null or
 * unmatched string.
 */
package com.evnetra.hellobot.chatroom.model

enum class CarouselSlidePriceType(val value: String) {
    Content("content"), Cash("cash");

    companion object {
        fun getValue(value: String?): CarouselSlidePriceType? {
            return CarouselSlidePriceType.values().find { it.value == value }
        }
    }
}
