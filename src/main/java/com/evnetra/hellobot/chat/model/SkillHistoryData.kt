/*
 * Immutable Moshi-mapped record in which only progress has a default, 0.0.
 */
package com.evnetra.hellobot.chat.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillHistoryData(
    val isUsable: Boolean,
    val chatbotSeq: Int,
    val fixedMenuSeq: Int,
    val progress: Double = 0.0
)
