/*
 * Chatbot details nested in a channel; name and profileUrl come from JSON keys publicName and
 * publicProfileUrl.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchingChatbotInfo(
    val seq: String,
    @field:Json(name = "publicName") val name: String,
    @field:Json(name = "publicProfileUrl") val profileUrl: String
)
