package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes MatchingAcceptResponse as a JSON object with one required
 * string, channelId. fromJson walks the object's names and matches each against a prebuilt options
 * table. It skips unknown names and throws on null or missing values. toJson writes the one field
 * back through the same delegated string adapter, so its output is readable by fromJson.
 */
class MatchingAcceptResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchingAcceptResponse>() {
    /**
     * selectName returns index 0 for "channelId" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "channelId")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MatchingAcceptResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MatchingAcceptResponse {
        var channelId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for channelId throws here and is not treated as an absent key.
                0 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without having seen channelId throws a missing-property error that
        // carries the reader's path.
        return MatchingAcceptResponse(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: MatchingAcceptResponse?) {
        // Only a non-null response can be written, and nullable callers must wrap the adapter with
        // nullSafe().
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, response.channelId)
        writer.endObject()
    }
}
