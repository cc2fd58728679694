/*
 * Carries a list of ChatbotSkillSeq, optional SparseArray collections of ChatbotData and
 * FixedMenuItem, and a nextQuery string. The two SparseArray properties override
 * ChatbotMenuSource, so a response can be passed wherever that interface is expected.
 */
package com.evnetra.hellobot.home_section.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenuItem
import chatbotmenu.ChatbotMenuSource

@JsonClass(generateAdapter = true)
data class NewSkillResponse (
    val skills : ArrayList<ChatbotSkillSeq>,
    override val chatbots : SparseArray<ChatbotData>?,
    override val fixedMenus : SparseArray<FixedMenuItem>?,
    val nextQuery : String?
) : ChatbotMenuSource
