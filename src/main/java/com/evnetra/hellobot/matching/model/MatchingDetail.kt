/*
 * Holds one matching request's details; omitted matchingState or target become
 * MatchingState.Request and null, and Moshi maps requestMessage to the requestUserMessage key.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchingDetail(
    val matchingId: String,
    val typeName: String,
    val typeColor: String,
    val chatbotProfileUrl: String,
    val requestUserProfileUrl: String,
    @field:Json(name = "requestUserMessage") val requestMessage: String,
    val matchingState: MatchingState = MatchingState.Request,
    val target: String? = null
)
