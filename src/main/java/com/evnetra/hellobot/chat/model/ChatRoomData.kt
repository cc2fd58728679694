/*
 * Immutable Moshi-mapped record; JSON key lastChatTime fills lastChatTimeStamp, and every field
 * except chatbotSeq has a default.
 */
package com.evnetra.hellobot.chat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomData(
   val seq: Int = 0,
   val chatbotSeq: Int,
   @Json(name = "lastChatTime")
   val lastChatTimeStamp: Long = 0L,
   val isBadge: Boolean = false,
   val lastMessage: String? = null
)
