/*
 * Models the rows of one list: a header with a count and its sort options, a skill row with
 * chatbot and price fields, and a loading marker.
 */
package com.evnetra.hellobot.scrapSkill.model

import com.evnetra.hellobot.friends.model.ChatbotData

import java.util.ArrayList

sealed class SkillInfoWithChatbotUiItem {
    data class Header(val count: Int, val sorts: ArrayList<ScrapSortType>) : SkillInfoWithChatbotUiItem()

    data class SkillItem(
        val seq: Int,
        val name: String,
        val chatbotData: ChatbotData,
        val imageUrl: String,
        val isPremiumSkill: Boolean,
        val price: Int,
        val currentPrice: Int,
        val isDiscounted: Boolean,
        val isInPackage: Boolean,
        val isFreeToday: Boolean
    ) : SkillInfoWithChatbotUiItem()

    /**
     * A single shared instance, so all loading rows compare equal.
     */
    object Loading : SkillInfoWithChatbotUiItem()
}
