/*
 * Birthday as returned in a response; the date parts and relation are required, while hour,
 * minute, isMale and isOwner may be null.
 */
package com.evnetra.hellobot.profile.model.response

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BirthDayResponse(
    val seq: Int,
    val name: String,
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int?,
    val minute: Int?,
    val isMale: Boolean?,
    val relation: BirthDayRelation,
    val isOwner: Boolean?
)
