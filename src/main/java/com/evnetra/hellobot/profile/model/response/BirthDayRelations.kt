/*
 * Wraps the list of relations under a single relations key for JSON.
 */
package com.evnetra.hellobot.profile.model.response

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BirthDayRelations(
    val relations: List<BirthDayRelation>
)
