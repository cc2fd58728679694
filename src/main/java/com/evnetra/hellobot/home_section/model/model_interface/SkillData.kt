/*
 * Read-only shape for skill entries: chatbot, menu and title may be null, imageUrl may not.
 */
package com.evnetra.hellobot.home_section.model.model_interface

import android.os.Parcelable
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

interface SkillData : Parcelable {
    val chatbotData: ChatbotData?
    val fixedMenu: FixedMenuItem?
    val imageUrl: String
    val sectionTitle: String?
}
