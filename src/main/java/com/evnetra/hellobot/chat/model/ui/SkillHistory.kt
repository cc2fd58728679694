package com.evnetra.hellobot.chat.model.ui

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.TordaVelItem

/**
 * One entry of the CHAT tab's skill history row: a skill the user used (normal or premium, with
 * its chatbot), a divider between the two kinds, or the loading cell while a next page is fetched.
 */
sealed class SkillHistory {
    data class Normal(
        val chatbot: ChatbotData?,
        val menu: TordaVelItem,
        val isUsable: Boolean,
    ) : SkillHistory()

    data class Premium(
        val chatbot: ChatbotData?,
        val premiumSkill: TordaVelItem,
        val isUsable: Boolean,
        val progress: Double,
    ) : SkillHistory()

    object Divider : SkillHistory()

    object Loading : SkillHistory()
}
