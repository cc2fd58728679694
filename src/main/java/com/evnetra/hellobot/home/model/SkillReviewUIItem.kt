/*
 * Models the rows of a review list: either an Item holding one review with an optional fixed menu
 * and chatbot attached, or the Loading object, which carries no data.
 */
package com.evnetra.hellobot.home.model

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

sealed class SkillReviewUIItem {
    data class Item(
        val evaluationSeq: Int = 0,
        val fixedMenu: FixedMenuItem? = null,
        val chatbot: ChatbotData? = null,
        val userName: String,
        val userProfileUrl: String,
        val emoji: String,
        val emojiText: String,
        val content: String
    ) : SkillReviewUIItem()

    object Loading : SkillReviewUIItem()
}
