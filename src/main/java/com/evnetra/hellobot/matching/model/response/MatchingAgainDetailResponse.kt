/*
 * Holds three required strings and a price that defaults to 0; the JSON key "button" fills
 * buttonTitle.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchingAgainDetailResponse(
        val title: String,
        val description: String,
        @Json(name = "button") val buttonTitle: String,
        val price: Int = 0
)
