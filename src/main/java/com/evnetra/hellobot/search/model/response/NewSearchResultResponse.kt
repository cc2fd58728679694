/*
 * Holds an optional skill and chatbot search result; either may be absent from the JSON and then
 * defaults to null.
 */
package com.evnetra.hellobot.search.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.search.model.ChatbotSearchResult
import com.evnetra.hellobot.search.model.SkillSearch

@JsonClass(generateAdapter = true)
data class NewSearchResultResponse(
    val skill: SkillSearch? = null,
    val chatbot: ChatbotSearchResult? = null
)
