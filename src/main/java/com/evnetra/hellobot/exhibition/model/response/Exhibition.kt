/*
 * Describes one exhibition by seq, title and image URL, all required.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Exhibition(
    val seq: Int,
    val title: String,
    val imageUrl: String,
)
