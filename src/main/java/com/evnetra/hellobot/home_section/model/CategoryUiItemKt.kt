/*
 * Builds one Skill item per skills entry, in order, looking up its chatbot and fixed menu by
 * sequence number; a null chatbots or fixedMenus leaves that field null.
 */
@file:JvmName("CategoryUiItemKt")

package com.evnetra.hellobot.home_section.model

import com.evnetra.hellobot.home_section.model.response.SkillResponse

fun SkillResponse.convertCategoryUiItems(): ArrayList<CategoryUiItem> {
    val list = ArrayList<CategoryUiItem>()
    this.skills.forEach {
        list.add(
            CategoryUiItem.Skill(
                this.chatbots?.get(it.chatbotSeq),
                this.fixedMenus?.get(it.fixedMenuSeq)
            )
        )
    }
    return list
}
