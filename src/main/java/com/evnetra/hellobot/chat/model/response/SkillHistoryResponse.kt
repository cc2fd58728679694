/*
 * Response holding a list of skill history entries with an optional recommended skill and a
 * nextQuery string, plus int-keyed lookup tables of chatbots and fixed menus that satisfy
 * SkillHistoryMeta; every parameter except recommendedSkill has a default.
 */
package com.evnetra.hellobot.chat.model.response

import android.util.SparseArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.chat.model.SkillHistoryData
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenuItem
import meta.SkillHistoryMeta

@JsonClass(generateAdapter = true)
data class SkillHistoryResponse(
        val recommendedSkill: ChatbotSkillSeq?,
        @field:Json(name = "historySkills") val histories: ArrayList<SkillHistoryData> = arrayListOf(),
        val nextQuery: String? = null,
        override val chatbots: SparseArray<ChatbotData>? = null,
        override val fixedMenus: SparseArray<FixedMenuItem>? = null
) : SkillHistoryMeta
