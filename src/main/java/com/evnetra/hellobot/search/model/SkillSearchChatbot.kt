/*
 * Chatbot attached to a search result; its profileUrl comes from the JSON key activeProfileUrl.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillSearchChatbot(
    val seq: Int,
    val name: String,
    @Json(name = "activeProfileUrl") val profileUrl: String,
    val isChatAnonymous: Boolean
)
