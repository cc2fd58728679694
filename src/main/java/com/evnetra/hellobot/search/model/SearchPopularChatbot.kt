package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonClass

    /**
     * Only variationValue has a default (0); rank, keyword and isNew must be present.
     */
    @JsonClass(generateAdapter = true)
    data class SearchPopularChatbot(
        val rank: Int,
        val keyword: String,
        val isNew: Boolean,
        val variationValue: Int = 0,
    )
