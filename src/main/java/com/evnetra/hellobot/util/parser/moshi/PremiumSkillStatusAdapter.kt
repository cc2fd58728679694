/*
 * Added to a Moshi builder, this reads PremiumSkillState from its JSON string and writes
 * state.value back, so a null can arise only when reading.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.skill.model.PremiumSkillState
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A premium skill's state as its string value ("LOCKED", "IN_PROGRESS", ...); an unknown value reads as null. */
class PremiumSkillStatusAdapter {
    @FromJson
    fun fromJson(value: String): PremiumSkillState? = PremiumSkillState.getValue(value)

    @ToJson
    fun toJson(state: PremiumSkillState): String = state.value
}
