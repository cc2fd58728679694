/*
 * Moshi-serializable search result holding a ChatbotData list and an optional nextQuery string
 * that defaults to null.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ChatbotSearchResult(
    val items: ArrayList<ChatbotData>,
    val nextQuery: String? = null,
)
