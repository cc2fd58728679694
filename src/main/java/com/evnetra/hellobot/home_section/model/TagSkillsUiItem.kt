/*
 * Holds converted tag skills and an optional next query, null by default.
 */
package com.evnetra.hellobot.home_section.model

data class TagSkillsUiItem(
    val skills: ArrayList<ChatbotWithSkill>,
    val nextQuery: String? = null
)
