/*
 * Holds a standard hour and the list of popular chatbot keywords, both required in the JSON.
 */
package com.evnetra.hellobot.search.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.search.model.SearchPopularChatbot

@JsonClass(generateAdapter = true)
data class SearchPopularResponse(
    val standardHour: Int,
    val keywords: ArrayList<SearchPopularChatbot>
)
