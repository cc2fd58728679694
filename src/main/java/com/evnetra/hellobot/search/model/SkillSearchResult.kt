/*
 * A single skill search hit with pricing, flags and its chatbot, decoded by a Moshi-generated
 * adapter.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillSearchResult(
    val seq: Int,
    val title: String,
    val imageUrl: String,
    val price: Int,
    val priceAmount: Int,
    val discountPrice: Int = price,
    val discountPriceAmount: Int?,
    val isFreeToday: Boolean?,
    val isInPackage: Boolean?,
    val isPremiumSkill: Boolean?,
    val chatbot: SkillSearchChatbot,
    val index: Int? = null,
    val isFreeInApp: Boolean = false
) : SearchResultItem {
    /**
     * Takes the lower of price and discountPrice; price 1000 with discountPrice 800 gives 800,
     * while discountPrice 1200 gives 1000.
     */
    val currentPrice get() = if (price > discountPrice) discountPrice else price

    val isDiscounted get() = price > discountPrice
}
