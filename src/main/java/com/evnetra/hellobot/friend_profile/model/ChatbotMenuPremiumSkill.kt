/*
 * Menu entry for a premium skill slot that carries only its sequence number.
 */
package com.evnetra.hellobot.friend_profile.model

data class ChatbotMenuPremiumSkill(override val seq: Int) : ChatbotMenuItem
