/*
 * Moshi-decoded entry that pairs an integer seq with a FixedMenuItem and ChatbotData, using a
 * generated JSON adapter.
 */
package com.evnetra.hellobot.scrapSkill.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

@JsonClass(generateAdapter = true)
data class ScrapSkillInfo(
    val seq: Int,
    val fixedMenu: FixedMenuItem,
    val chatbot: ChatbotData
)
