/*
 * Menu entry that marks a divider line and carries only its sequence number.
 */
package com.evnetra.hellobot.friend_profile.model

data class ChatbotMenuDivisionLine(override val seq: Int) : ChatbotMenuItem
