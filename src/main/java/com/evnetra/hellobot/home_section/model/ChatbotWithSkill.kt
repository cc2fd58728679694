/*
 * Parcelable SkillData pairing an optional chatbot and fixed-menu item with a section title;
 * imageUrl defaults to the menu item's new-skill banner URL, else an empty string.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcelable
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatbotWithSkill(
	override val chatbotData: ChatbotData?,
	override val fixedMenu: FixedMenuItem?,
	override val imageUrl: String = fixedMenu?.newSkillBannerImageUrl ?: "",
	override val sectionTitle: String?
) : SkillData, Parcelable
