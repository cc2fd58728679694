/*
 * Pairs a mutable list of skill review items with a nullable query string.
 */
package com.evnetra.hellobot.skill.model

import com.evnetra.hellobot.home.model.SkillReviewUIItem

data class AllReviewUiItem(
    val reviews: ArrayList<SkillReviewUIItem.Item>,
    val nextQuery: String?
)
