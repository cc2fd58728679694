/*
 * Carries a new-skill banner's data between screens as a Parcelable and exposes it through the
 * SkillData section interface.
 */
package com.evnetra.hellobot.home.model

import android.os.Parcelable
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import kotlinx.parcelize.Parcelize

/**
 * A new-skill banner of the home tab; endTime is the clock time (ms) the skill opens at.
 */
@Parcelize
data class NewSkillUIItem(
    override val imageUrl: String,
    val isOpen: Boolean,
    val endTime: Long,
    val chatbot: ChatbotData?,
    override val fixedMenu: FixedMenuItem?,
    val title: String
) : Parcelable, SkillData {
    /**
     * chatbotData and sectionTitle just return chatbot and title, so the interface view and the
     * fields always agree.
     */
    override val chatbotData: ChatbotData? get() = chatbot
    override val sectionTitle: String? get() = title
    val openTimeStamp: Long get() = endTime
}
