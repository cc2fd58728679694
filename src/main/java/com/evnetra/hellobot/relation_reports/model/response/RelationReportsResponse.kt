/*
 * Carries a list of relation reports and a nullable nextQuery string, which default to an empty
 * list and null.
 */
package com.evnetra.hellobot.relation_reports.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.relation_reports.model.RelationReport

@JsonClass(generateAdapter = true)
data class RelationReportsResponse(
    var relationReports: List<RelationReport> = emptyList(),
    var nextQuery: String? = null
)
