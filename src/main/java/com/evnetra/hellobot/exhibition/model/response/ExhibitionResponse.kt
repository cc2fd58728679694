/*
 * Top-level exhibition payload; only shortCuts may be absent or null.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExhibitionResponse(
    val exhibition: Exhibition,
    val shortCuts: List<String?>?,
    val productGroups: List<ProductGroup>,
)
