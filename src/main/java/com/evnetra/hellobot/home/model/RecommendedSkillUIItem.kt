/*
 * Parcelable UI model for a recommended skill, exposing SkillData's fields; chatbot data and fixed
 * menu are optional, and @Parcelize generates the parcel code.
 */
package com.evnetra.hellobot.home.model

import android.os.Parcelable
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import kotlinx.parcelize.Parcelize

@Parcelize
    data class RecommendedSkillUIItem(
        override val imageUrl: String,
        override val chatbotData: ChatbotData? = null,
        override val fixedMenu: FixedMenuItem? = null,
        override val sectionTitle: String?
    ) : Parcelable, SkillData
