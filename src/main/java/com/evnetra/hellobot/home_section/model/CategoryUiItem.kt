/*
 * Sealed set of list items: a loading placeholder, a banner image and a parcelable skill entry.
 */
package com.evnetra.hellobot.home_section.model

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.skill.model.FixedMenuItem

import kotlinx.parcelize.Parcelize

sealed class CategoryUiItem {
    object Loading : CategoryUiItem()

    data class BannerImage(val imageUrl: String?) : CategoryUiItem()

    /**
     * If imageUrl is not passed, it takes the fixed menu's new-skill banner URL, or an empty
     * string when the menu or that URL is null.
     */
    @Parcelize
    data class Skill(
        override val chatbotData: ChatbotData?,
        override val fixedMenu: FixedMenuItem?,
        override val imageUrl: String = fixedMenu?.newSkillBannerImageUrl ?: "",
        override val sectionTitle: String? = null
    ) : CategoryUiItem(), SkillData
}
