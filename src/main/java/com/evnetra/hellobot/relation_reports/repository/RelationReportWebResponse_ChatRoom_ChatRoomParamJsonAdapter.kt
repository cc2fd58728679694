/*
 * Converts ChatRoomParam to and from JSON objects holding chatbotSeq and skillSeq. fromJson
 * collects both into nullable locals and calls the constructor directly, since neither field has a
 * default, so it needs no bit mask or reflective constructor. toJson always writes both ids.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

/**
 * Moshi JsonAdapter for ChatRoomParam; both ids are required Ints with no defaults.
 */
class RelationReportWebResponse_ChatRoom_ChatRoomParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelationReportWebResponse.ChatRoom.ChatRoomParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatbotSeq", "skillSeq")

    /**
     * One Int adapter reads and writes both keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "chatbotSeq")

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("RelationReportWebResponse.ChatRoom.ChatRoomParam").append(')')
    }

    override fun fromJson(reader: JsonReader): RelationReportWebResponse.ChatRoom.ChatRoomParam {
        // Null marks a key not yet seen, and the final constructor call turns that into
        // missingProperty.
        var chatbotSeq: Int? = null
        var skillSeq: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than chatbotSeq or skillSeq is skipped rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here, separately from a key that is missing.
                0 -> chatbotSeq = intAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> skillSeq = intAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("skillSeq", "skillSeq", reader)
            }
        }
        // Example: {"chatbotSeq":4} leaves skillSeq null, so construction throws missingProperty
        // for skillSeq.
        reader.endObject()
        // A missing key throws missingProperty, so both ids are always present after a successful
        // parse.
        return RelationReportWebResponse.ChatRoom.ChatRoomParam(
            chatbotSeq = chatbotSeq ?: throw JsonExceptions.missingProperty("chatbotSeq",
                "chatbotSeq", reader),
            skillSeq =
            skillSeq ?:
            throw JsonExceptions.missingProperty("skillSeq", "skillSeq", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RelationReportWebResponse.ChatRoom.ChatRoomParam?) {
        // A null value is rejected, and writing JSON null needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output puts chatbotSeq before skillSeq, matching the options list.
        writer.beginObject()
        writer.name("chatbotSeq")
        intAdapter.toJson(writer, value.chatbotSeq)
        writer.name("skillSeq")
        intAdapter.toJson(writer, value.skillSeq)
        writer.endObject()
    }
}
