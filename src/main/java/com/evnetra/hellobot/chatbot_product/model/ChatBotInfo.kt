/*
 * Holds one chatbot's identifiers, language, profile URL and nullable AI-chat flag; Moshi
 * generates its JSON adapter.
 */
package com.evnetra.hellobot.chatbot_product.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatBotInfo(
    val seq: Int,
    val name: String,
    val bundleSeq: Int,
    val languageCode: String,
    val activeProfileUrl: String,
    val aiChatEnabledByUser: Boolean?,
)
