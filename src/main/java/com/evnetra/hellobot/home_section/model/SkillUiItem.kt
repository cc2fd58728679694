/*
 * Models home skill rows as a sealed choice between a parcelable skill entry and one shared
 * loading placeholder.
 */
package com.evnetra.hellobot.home_section.model

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import kotlinx.parcelize.Parcelize

sealed class SkillUiItem {

    /**
     * imageUrl defaults to the fixed menu's imageUrl, or empty when there is no menu.
     */
    @Parcelize
    data class Skill(
        override val chatbotData: ChatbotData?,
        override val fixedMenu: FixedMenuItem?,
        override val imageUrl: String = fixedMenu?.imageUrl ?: "",
        override val sectionTitle: String?
    ) : SkillUiItem(), SkillData

    object Loading : SkillUiItem()
}
