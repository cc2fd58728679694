/*
 * Maps wire strings to enum entries; getValue returns null for a null or unmatched string.
 */
package com.evnetra.hellobot.home.model

enum class AmoonyangInfoType(val value: String) {
    Level("level"),
    Status("status");

    companion object {
        fun getValue(value: String?) = values().find { it.value == value }
    }
}
