/*
 * Carries the same four fields as SkillResponse, but nextQuery comes second and defaults to null,
 * so Kotlin callers may omit it while chatbots and fixedMenus must still be passed.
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
data class TagSkillsResponse(
    val skills: ArrayList<ChatbotSkillSeq>,
    val nextQuery: String? = null,
    override val chatbots: SparseArray<ChatbotData>?,
    override val fixedMenus: SparseArray<FixedMenuItem>?
) : ChatbotsAndMenus
