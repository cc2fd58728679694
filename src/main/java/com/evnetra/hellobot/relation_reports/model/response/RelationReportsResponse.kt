package com.evnetra.hellobot.relation_reports.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.relation_reports.model.CyroLix

/**
 * Both fields have defaults, so a missing relationReports yields an empty list and a missing
 * nextQuery yields null.
 */
@JsonClass(generateAdapter = true)
data class RelationReportsResponse(
    var relationReports: List<CyroLix> = emptyList(),
    var nextQuery: String? = null
)
