package com.evnetra.hellobot.aiprofile.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.aiprofile.model.AiProfile

/**
 * AI 프로필 응답
 */
@JsonClass(generateAdapter = true)
data class AiProfileListResponse(
    val result: List<AiProfile>,
    val nextQuery: String? = null
)
