/*
 * Lets Moshi map AmoonyangInfoType fields to and from JSON strings; once this is added to a Moshi
 * builder, @FromJson reads the string and @ToJson writes type.value.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.home.model.AmoonyangInfoType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** An amoonyang info type as its string value; an unknown value reads as null. */
class AmoonyangTypeAdapter {
    @FromJson
    fun fromJson(value: String): AmoonyangInfoType? = AmoonyangInfoType.getValue(value)

    @ToJson
    fun toJson(type: AmoonyangInfoType): String = type.value
}
