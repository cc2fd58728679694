/*
 * A relation result preview image that Moshi parses from JSON. isPrivate is set once at
 * construction, to true when shareScope equals PRIVATE, so later changes to shareScope do not
 * update it.
 */
package com.evnetra.hellobot.relation_reports.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationResultPreview(
    @Json(name = "seq") override var seq: Int = 0,
    @Json(name = "title") override var title: String = "",
    @Json(name = "imageUrl") override var imageUrl: String = "",
    @Json(name = "shareScope") var shareScope: String = "PUBLIC",
) : RelationResultImage(
    seq = seq, imageUrl = imageUrl, title = title, isPrivate = shareScope == "PRIVATE"
), RelationReportItem, RelationCollectionItem
