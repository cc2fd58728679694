/*
 * Converts MatchingUserInfo to and from JSON by hand with Moshi's streaming reader and writer.
 * Writing emits the three keys in a fixed order; reading accepts them in any order, skips unknown
 * keys and builds the object only after the closing brace.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchingUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchingUserInfo>() {
    /**
     * The order here fixes the indices 0, 1 and 2 that fromJson maps to id, name and profileUrl.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("externalId", "publicName", "publicProfileUrl")

    /**
     * One nullable String adapter serves all three fields; fromJson enforces non-null itself.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value_: MatchingUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("publicName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("publicProfileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MatchingUserInfo? {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var profileUrl: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; if a key repeats, the later value
            // overwrites the earlier one.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here instead of leaving the field unset.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "externalId", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "publicName", reader)
                2 -> profileUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profileUrl", "publicProfileUrl", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, which throws a
        // missing-property error.
        return MatchingUserInfo(
                id = id ?: throw Util.missingProperty("id", "externalId", reader),
                name = name ?: throw Util.missingProperty("name", "publicName", reader),
                profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "publicProfileUrl", reader)
        )
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MatchingUserInfo").append(')')
    }
}
