/*
 * Holds a list of ChatbotData read through Moshi, plus totalCount (zero by default) and an
 * optional nextQuery string; @Keep protects it from code shrinking.
 */
package com.evnetra.hellobot.friends.model.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData

@JsonClass(generateAdapter = true)
@Keep
data class NewChatbotsResponse(
    val chatbots : ArrayList<ChatbotData>,
    val totalCount: Int = 0,
    val nextQuery : String? = null
)
