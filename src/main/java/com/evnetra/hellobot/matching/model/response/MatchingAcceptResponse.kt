package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonClass

/**
 * The channel the accepted matching opens.
 */
@JsonClass(generateAdapter = true)
data class MatchingAcceptResponse(
    val channelId: String
)
