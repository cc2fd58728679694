/*
 * Carries a list of relation collections and a nullable nextQuery string, which default to an
 * empty list and null when omitted.
 */
package com.evnetra.hellobot.relation_reports.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.relation_reports.model.RelationCollection

@JsonClass(generateAdapter = true)
data class RelationCollectionsResponse(
   var list: List<RelationCollection> = emptyList(),
   var nextQuery: String? = null,
)
