/*
 * Sealed, so a when over the rows must cover both skill kinds and the two marker objects.
 */
package com.evnetra.hellobot.chat.model.ui

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.FixedMenuItem

/**
 * One entry of the CHAT tab's skill history row: a skill the user used (normal or premium, with
 * its chatbot), a divider between the two kinds, or the loading cell while a next page is fetched.
 */
sealed class SkillHistory {
    data class Normal(
        val chatbot: ChatbotData?,
        val menu: FixedMenuItem,
        val isUsable: Boolean,
    ) : SkillHistory()

    /**
     * progressValue truncates: 0.999 gives 99, and a progress above 1 gives more than 100.
     */
    data class Premium(
        val chatbot: ChatbotData?,
        val premiumSkill: PremiumSkill,
        val isUsable: Boolean,
        val progress: Double,
    ) : SkillHistory() {
        /** The progress ratio as the row's progress bar takes it, in percent (0.5 gives 50). */
        val progressValue: Int
            get() = (progress * 100).toInt()
    }

    /**
     * Single instances, so a list can find and remove them by equality, as ChatListViewModel does
     * with Loading.
     */
    object Divider : SkillHistory()

    object Loading : SkillHistory()
}
