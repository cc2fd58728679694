package com.evnetra.hellobot.skill.model.response

import android.util.SparseArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home.model.SkillReviewItem
import com.evnetra.hellobot.skill.model.FixedMenuItem

/**
 * The JSON key "evaluations" maps to reviews; chatbots and fixedMenus are required and have no
 * defaults, so only nextQuery can be absent.
 */
@JsonClass(generateAdapter = true)
data class AllSkillReviewResponse(
	@Json(name = "evaluations") val reviews: ArrayList<SkillReviewItem>,
	val nextQuery: String? = null,
	val chatbots: SparseArray<ChatbotData>,
	val fixedMenus: SparseArray<FixedMenuItem>
)
