package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass

/**
 * Progress towards the next level; both values may be absent.
 */
@JsonClass(generateAdapter = true)
data class LevelProgress(
    val currentValue: Int?,
    val levelUpValue: Int?
)
