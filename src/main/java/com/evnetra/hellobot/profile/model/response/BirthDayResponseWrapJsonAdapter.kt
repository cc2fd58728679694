/*
 * Converts BirthDayResponseWrap to and from a JSON object with a single "birthdays" array. Each
 * element is handled by a List<BirthDayResponse> delegate obtained from Moshi, which in turn uses
 * whatever adapter Moshi provides for BirthDayResponse.
 */
package com.evnetra.hellobot.profile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions

class BirthDayResponseWrapJsonAdapter(moshi: Moshi) : JsonAdapter<BirthDayResponseWrap>() {
    private val options: JsonReader.Options = JsonReader.Options.of("birthdays")

    /**
     * A parameterized List type is needed so Moshi returns a list adapter whose elements are
     * decoded as BirthDayResponse.
     */
    private val listOfBirthDayResponseAdapter: JsonAdapter<List<BirthDayResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, BirthDayResponse::class.java), emptySet(), "birthdays")

    override fun fromJson(reader: JsonReader): BirthDayResponseWrap {
        var birthdays: List<BirthDayResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A "birthdays": null entry fails right away; an empty array is accepted and
                    // gives an empty list.
                    birthdays = listOfBirthDayResponseAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("birthdays", "birthdays", reader)
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after the object is fully read, so unknown keys before
        // or after are already skipped.
        return BirthDayResponseWrap(
            birthdays ?: throw JsonExceptions.missingProperty("birthdays", "birthdays", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BirthDayResponseWrap?,
    ) {
        // Writing a null wrapper throws; use nullSafe for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthdays")
        listOfBirthDayResponseAdapter.toJson(writer, value_.birthdays)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 equals 21 for the prefix, 20 for "BirthDayResponseWrap" and 1 for the closing
        // parenthesis.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("BirthDayResponseWrap").append(')')
        return sb.toString()
    }
}
