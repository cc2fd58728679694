/*
 * Builds list skill rows from two skill models, copying their fields and attaching the chatbot
 * passed in. The file-level JVM name fixes the class name Java callers use for these functions.
 */
@file:JvmName("SkillInfoWithChatbotUiItemKt")

package com.evnetra.hellobot.scrapSkill.model

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.PremiumSkill

fun FixedMenu.convertSkillInfoWithChatbotItem(chatbot: ChatbotData): SkillInfoWithChatbotUiItem.SkillItem {
    // Arguments are positional, so their order must match the SkillItem constructor.
    return SkillInfoWithChatbotUiItem.SkillItem(
        seq,
        name,
        chatbot,
        imageUrl,
        isPremiumSkill,
        price,
        currentPrice,
        isDiscounted,
        isInPackage,
        isFreeToday
    )
}

fun PremiumSkill.convertSkillInfoWithChatbotItem(chatbot: ChatbotData): SkillInfoWithChatbotUiItem.SkillItem {
    return SkillInfoWithChatbotUiItem.SkillItem(
        seq,
        name,
        chatbot,
        imageUrl,
        isPremiumSkill,
        price,
        currentPrice,
        isDiscounted,
        isInPackage,
        isFreeToday
    )
}
