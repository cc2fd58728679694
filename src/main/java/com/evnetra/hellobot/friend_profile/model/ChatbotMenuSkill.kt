/*
 * A menu entry that carries only its sequence number, fulfilling ChatbotMenuItem's seq property.
 */
package com.evnetra.hellobot.friend_profile.model

data class ChatbotMenuSkill(
    override val seq: Int
) : ChatbotMenuItem
