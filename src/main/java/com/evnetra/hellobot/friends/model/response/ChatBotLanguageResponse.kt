/*
 * Wraps the list of languages found under the JSON key languages.
 */
package com.evnetra.hellobot.friends.model.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatBotLanguageResponse(
  val languages: List<ChatBotLanguageData>,
)
