/*
 * Converts MatchingStartResponse to and from JSON without using its decode method. fromJson
 * collects the five keys into nullable locals, then builds the object with its no-argument
 * constructor and assigns each property. The JSON key leftTime maps to the property leftSecond,
 * and toJson writes all five keys in the order of the options list.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class MatchingStartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MatchingStartResponse>() {

    /**
     * Each name's position here is the branch number that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of(
        "matchingId", "title", "description", "chatbotProfileUrl", "leftTime"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "matchingId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "leftSecond")

    override fun toString(): String = "GeneratedJsonAdapter(MatchingStartResponse)"

    override fun fromJson(reader: JsonReader): MatchingStartResponse {
        var matchingId: String? = null
        var title: String? = null
        var description: String? = null
        var chatbotProfileUrl: String? = null
        var leftSecond: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any of the five keys throws unexpectedNull; a repeated key
                // keeps the last value.
                0 -> matchingId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "matchingId", "matchingId", reader
                        )
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title", "title", reader
                        )
                2 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description", "description", reader
                        )
                3 -> chatbotProfileUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "chatbotProfileUrl", "chatbotProfileUrl", reader
                        )
                4 -> leftSecond = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "leftSecond", "leftTime", reader
                        )
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared falls back to the property's current value. For leftSecond
        // that is -1, but for the lateinit strings the fallback reads an unassigned property and
        // throws UninitializedPropertyAccessException, so all four string keys are in effect
        // required.
        return MatchingStartResponse().apply {
            this.matchingId =
                    matchingId ?: this.matchingId
            this.title = title ?: this.title
            this.description =
                    description ?: this.description
            this.chatbotProfileUrl =
                    chatbotProfileUrl ?: this.chatbotProfileUrl
            this.leftSecond = leftSecond ?: this.leftSecond
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; reading a lateinit string that was
     * never set also throws here.
     */
    override fun toJson(writer: JsonWriter, MatchingStartResponse: MatchingStartResponse?) {
        if (MatchingStartResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchingId")
        stringAdapter.toJson(writer, MatchingStartResponse.matchingId)
        writer.name("title")
        stringAdapter.toJson(writer, MatchingStartResponse.title)
        writer.name("description")
        stringAdapter.toJson(writer, MatchingStartResponse.description)
        writer.name("chatbotProfileUrl")
        stringAdapter.toJson(writer, MatchingStartResponse.chatbotProfileUrl)
        writer.name("leftTime")
        intAdapter.toJson(writer, MatchingStartResponse.leftSecond)
        writer.endObject()
    }
}
