/*
 * Pairs a type string with its payload; the adapter requires both values.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExhibitProduct(
    val type: String,
    val data: ExhibitProductData,
)
