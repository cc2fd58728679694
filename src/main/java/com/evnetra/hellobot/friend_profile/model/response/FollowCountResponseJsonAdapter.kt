/*
 * Converts a FollowCountResponse to and from a JSON object holding a single "followerCount"
 * string. Reading ignores every other key and fails on an explicit null or a missing key. Writing
 * emits only that one key.
 */
package com.evnetra.hellobot.friend_profile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowCountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowCountResponse>() {
    /**
     * Only index 0 exists; every other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followerCount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "followerCount")

    override fun toString(): String {
        // Equals the length of "GeneratedJsonAdapter(FollowCountResponse)": 21 + 19 + 1 = 41
        // characters.
        val size = 41
        val sb = StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("FollowCountResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): FollowCountResponse? {
        reader.beginObject()
        var followerCount: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The count is read as a JSON string, so a value such as "12" works.
                0 -> followerCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "followerCount", "followerCount", reader
                )
            }
        }
        reader.endObject()
        // Checked after endObject, so an object without followerCount, for example {}, fails after
        // being fully read.
        return if (followerCount == null) {
            throw Util.missingProperty("followerCount", "followerCount", reader)
        } else FollowCountResponse(followerCount)
    }

    override fun toJson(writer: JsonWriter, value: FollowCountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followerCount")
        stringAdapter.toJson(writer, value.followerCount)
        writer.endObject()
    }
}
