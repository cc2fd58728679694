/*
 * JSON request body naming a channel and a message by id, under keys channel and message.
 */
package com.evnetra.hellobot.matchingchat.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadMessageBody(
    @Json(name = "channel")
    val channelId: String,
    @Json(name = "message")
    val messageId: String
)
