/*
 * One page of bridge items; a non-null nextQuery lets the view model request the page after it.
 */
package com.evnetra.hellobot.home_section.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.RelationReportBridgeItem
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class RelationReportBridgesResponse(
    val relationReportBridges: ArrayList<RelationReportBridgeItem>,
    val nextQuery: String? = null
)
