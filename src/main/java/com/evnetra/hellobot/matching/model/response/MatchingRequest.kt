package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonClass

/**
 * A matching request a push carries.
 */
@JsonClass(generateAdapter = true)
data class MatchingRequest(
    val matchingId: String
)
