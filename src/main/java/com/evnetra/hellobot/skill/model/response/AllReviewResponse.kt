/*
 * Carries one page of skill reviews and an optional nextQuery, which is read and written through
 * its Moshi adapter.
 */
package com.evnetra.hellobot.skill.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home.model.SkillReviewItem

@JsonClass(generateAdapter = true)
data class AllReviewResponse(
	val reviews: ArrayList<SkillReviewItem>,
	val nextQuery: String? = null
)
