/*
 * Parcelable SkillData whose fields all default to null or an empty string, so it can be built
 * with no arguments as an entry carrying no chatbot, menu or image.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcelable
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class Loading(
    override val chatbotData: ChatbotData? = null,
    override val fixedMenu: FixedMenuItem? = null,
    override val imageUrl: String = "",
    override val sectionTitle: String? = null
) : SkillData, Parcelable
