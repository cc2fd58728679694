/*
 * Common contract for menu entries: each one exposes an integer sequence value.
 */
package com.evnetra.hellobot.friend_profile.model

interface ChatbotMenuItem {
    val seq: Int
}
