/*
 * Maps MatchingState fields through their string value. fromJson never returns null, so every read
 * string leaves the field with a state.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.matching.model.MatchingState
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A matching request's state as its string value ("request", "accepted"); an unknown value reads as a request. */
class MatchingAcceptedTypeAdapter {
    @FromJson
    fun fromJson(value: String): MatchingState = MatchingState.getValue(value)

    @ToJson
    fun toJson(state: MatchingState): String = state.value
}
