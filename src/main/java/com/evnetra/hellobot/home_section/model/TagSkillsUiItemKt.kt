/*
 * Turns a tag skills response into UI items by looking up each relation's chatbot seq and fixed
 * menu seq in sparse arrays. The file-level JvmName fixes the class name that Java callers see.
 */
@file:JvmName("TagSkillsUiItemKt")

package com.evnetra.hellobot.home_section.model

import android.util.SparseArray
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.response.TagSkillsResponse
import com.evnetra.hellobot.skill.model.FixedMenuItem

fun TagSkillsResponse.convertUiItem(sectionTitle: String?) = TagSkillsUiItem(
    skills.convertUiItem(chatbots, fixedMenus, sectionTitle),
    nextQuery
)

/**
 * A null lookup array or a seq with no entry gives a null field, so callers must handle missing
 * chatbots or menus.
 */
fun ArrayList<ChatbotSkillSeq>.convertUiItem(
    chatbots: SparseArray<ChatbotData>?,
    fixedMenus: SparseArray<FixedMenuItem>?,
    sectionTitle: String?
) = ArrayList(map { chatbotWithSkillRelation ->
    val fixedMenu = fixedMenus?.get(chatbotWithSkillRelation.fixedMenuSeq)
    // Takes newSkillBannerImageUrl, not the menu's plain imageUrl.
    ChatbotWithSkill(
        chatbotData = chatbots?.get(chatbotWithSkillRelation.chatbotSeq),
        fixedMenu = fixedMenu,
        imageUrl = fixedMenu?.newSkillBannerImageUrl ?: "",
        sectionTitle = sectionTitle
    )
})
