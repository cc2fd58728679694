/*
 * Holds a recommended skill with its chatbot and menu, and makes equality depend on the
 * recommended skill alone.
 */
package com.evnetra.hellobot.chat.model.ui

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenu

data class RecommendedSkillInfo(
    val recommendedSkill: ChatbotSkillSeq?,
    val chatbot: ChatbotData?,
    val menu: FixedMenu?,
) {
    /**
     * Instances with the same recommendedSkill but different chatbot or menu compare equal, and
     * subclasses never do; hashCode agrees and returns 0 for a null skill.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != RecommendedSkillInfo::class.java) return false

        other as RecommendedSkillInfo

        if (recommendedSkill != other.recommendedSkill) return false

        return true
    }

    override fun hashCode(): Int {
        return recommendedSkill?.hashCode() ?: 0
    }
}
