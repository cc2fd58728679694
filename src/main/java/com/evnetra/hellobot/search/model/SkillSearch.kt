/*
 * Search response holding a list of result items and a nullable nextQuery string, decoded by a
 * Moshi-generated adapter.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillSearch(
    val items: ArrayList<SkillSearchResult>,
    val nextQuery: String?
)
