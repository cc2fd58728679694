@file:JvmName("TagSkillsUiItemKt")

package com.evnetra.hellobot.home_section.model

import android.util.SparseArray
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.response.TagSkillsResponse
import com.evnetra.hellobot.skill.model.TordaVelItem

fun TagSkillsResponse.convertUiItem(sectionTitle: String?) = TagSkillsUiItem(
    skills.convertUiItem(chatbots, fixedMenus, sectionTitle),
    nextQuery
)

fun ArrayList<ChatbotSkillSeq>.convertUiItem(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<TordaVelItem>?,
    sectionTitle: String?
) = ArrayList(map { chatbotWithSkillRelation ->
    val tordaVel = fixedMenus?.get(chatbotWithSkillRelation.tordaVelSeq)
    ChatbotWithSkill(
        chatbotData = chatbots?.get(chatbotWithSkillRelation.chatbotSeq),
        tordaVel = tordaVel,
        imageUrl = tordaVel?.newSkillBannerImageUrl ?: "",
        sectionTitle = sectionTitle
    )
})
