/*
 * Sealed pair of items that each carry a tag and its chatbot skills; both subclasses hold
 * identical data, so only the subclass type tells them apart.
 */
package com.evnetra.hellobot.home.model

import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import java.util.ArrayList

sealed class TagSkillUIItem(
    open val tag: String,
    open val skills: ArrayList<ChatbotWithSkill>
) {
    data class HorizontalUIItem(
        override val tag: String,
        override val skills: ArrayList<ChatbotWithSkill>
    ): TagSkillUIItem(tag, skills)
    data class VerticalUIItem(
        override val tag: String,
        override val skills: ArrayList<ChatbotWithSkill>
    ): TagSkillUIItem(tag, skills)
}
