/*
 * Holds one chatbot entry read by Moshi, with the JSON key activeProfileUrl filling profileUrl.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmoonyangChatbot(
    val seq: Int,
    val name: String,
    val originalName: String,
    @Json(name = "activeProfileUrl") val profileUrl: String
)
