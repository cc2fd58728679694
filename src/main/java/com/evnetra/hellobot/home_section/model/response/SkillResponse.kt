/*
 * Holds one page of skills plus optional chatbot and fixed-menu tables keyed by int, and an
 * optional nextQuery string; Moshi reads and writes it through a generated adapter.
 */
package com.evnetra.hellobot.home_section.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenuItem
import chatbots.ChatbotsAndMenus
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class SkillResponse(
    val skills: ArrayList<ChatbotSkillSeq>,
    override val chatbots: SparseArray<ChatbotData>?,
    override val fixedMenus: SparseArray<FixedMenuItem>?,
    val nextQuery: String?,
) : ChatbotsAndMenus
