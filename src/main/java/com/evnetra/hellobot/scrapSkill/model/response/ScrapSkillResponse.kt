/*
 * Moshi-decoded page of ScrapSkillInfo entries with a totalCount and a nextQuery string that may
 * be null.
 */
package com.evnetra.hellobot.scrapSkill.model.response

import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ScrapSkillResponse(
    val scraps: ArrayList<ScrapSkillInfo>,
    val totalCount: Int,
    val nextQuery: String?,
)
