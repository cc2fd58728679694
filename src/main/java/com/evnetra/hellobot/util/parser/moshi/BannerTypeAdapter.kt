/*
 * Registered on a Moshi builder, this maps BannerType fields through their string value in both
 * directions, so a null result can appear only when reading.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.home_section.model.BannerType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A banner type as its string value ("chatbot.skill", "url"); an unknown value reads as null. */
class BannerTypeAdapter {
    @FromJson
    fun fromJson(value: String): BannerType? = BannerType.getValue(value)

    @ToJson
    fun toJson(type: BannerType): String = type.value
}
