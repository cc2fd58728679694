/*
 * One language entry, with code, title, in-use flag and chatbot sequence, parsed by Moshi.
 */
package com.evnetra.hellobot.friends.model.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatBotLanguageData(
  val code: String,
  val title: String,
  val inUse: Boolean,
  val chatbotSeq: Int,
)
