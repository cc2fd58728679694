/*
 * Maps the wire strings skill and general to slide types; getValue returns null for anything else.
 */
package com.evnetra.hellobot.chatroom.model

enum class CarouselSlideType(val value: String) {
    Skill("skill"),
    General("general");

    companion object {
        fun getValue(value: String?): CarouselSlideType? {
            return CarouselSlideType.values().find { it.value == value }
        }
    }
}
