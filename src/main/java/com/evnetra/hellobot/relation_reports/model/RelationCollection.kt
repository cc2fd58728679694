/*
 * Represents a collection entry decoded from JSON. It passes its fields up to RelationResultImage
 * and sets the parent's private flag once, at construction, by comparing shareScope with
 * ShareScope.PRIVATE.value.
 */
package com.evnetra.hellobot.relation_reports.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing and writing go through RelationCollectionJsonAdapter, which also reads and writes
 * isPrivate.
 */
@JsonClass(generateAdapter = true)
data class RelationCollection(
    @Json(name = "seq") override var seq: Int = 0,
    @Json(name = "title") override var title: String = "",
    @Json(name = "imageUrl") override var imageUrl: String = "",
    @Json(name = "shareScope") var shareScope: String = ShareScope.PUBLIC.value
) :
    RelationResultImage(
        seq = seq,
        imageUrl = imageUrl,
        title = title,
        isPrivate = shareScope == ShareScope.PRIVATE.value
    ), RelationCollectionItem {
    /**
     * Each constant's value is the exact string compared with shareScope, and only PRIVATE makes
     * isPrivate true.
     */
    enum class ShareScope(val value: String) {
        PUBLIC("PUBLIC"),
        PRIVATE("PRIVATE")
    }
}
