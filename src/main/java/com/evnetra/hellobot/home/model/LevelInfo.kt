/*
 * Holds a level's value and name, both optional when read.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LevelInfo(
    val levelValue: String?,
    val levelName: String?
)
