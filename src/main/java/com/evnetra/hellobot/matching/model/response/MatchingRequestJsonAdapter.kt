/*
 * Converts MatchingRequest to and from a JSON object holding a single required matchingId string.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class MatchingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MatchingRequest>() {

    private val options = JsonReader.Options.of("matchingId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "matchingId")

    override fun toString(): String = "GeneratedJsonAdapter(MatchingRequest)"

    override fun fromJson(reader: JsonReader): MatchingRequest {
        var matchingId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null matchingId value throws unexpectedNull at once, while a missing key is
                // only detected after endObject and throws missingProperty; a repeated key keeps
                // the last value.
                0 -> matchingId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "matchingId", "matchingId", reader
                        )
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MatchingRequest(
            matchingId = matchingId ?: throw Util.missingProperty("matchingId", "matchingId", reader)
        )
    }

    /**
     * Throws on a null request instead of writing JSON null, so callers that need null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, MatchingRequest: MatchingRequest?) {
        if (MatchingRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchingId")
        stringAdapter.toJson(writer, MatchingRequest.matchingId)
        writer.endObject()
    }
}
