/*
 * Skill entry parsed by Moshi; both sequence numbers default to 0.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedSkillItem(
    val imageUrl: String,
    val chatbotSeq: Int = 0,
    val fixedMenuSeq: Int = 0
)
