/*
 * Converts BirthDayResponse values to and from JSON objects through Moshi. The constructor looks
 * up one delegate adapter per value type from the given Moshi instance, and both fromJson and
 * toJson send each field through those delegates. Reading gathers fields into nullable locals in
 * whatever order the keys arrive and skips unknown keys. It builds the object only after the
 * closing brace is consumed. Writing emits all ten keys in one fixed order.
 */
package com.evnetra.hellobot.profile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class BirthDayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BirthDayResponse>() {
    /**
     * Key order here fixes the index that selectName returns, so the case numbers in fromJson must
     * move with it; for example, "relation" is index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "name", "year", "month", "day", "hour", "minute", "isMale", "relation", "isOwner")

    /**
     * One non-null Int delegate is shared by seq, year, month and day.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Integer class gives a delegate that accepts JSON null, which hour and minute need.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "hour")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMale")

    private val birthDayRelationAdapter: JsonAdapter<BirthDayRelation> = moshi.adapter(BirthDayRelation::class.java, emptySet(), "relation")

    override fun fromJson(reader: JsonReader): BirthDayResponse {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared; if a key repeats, the last value wins.
        var seq: Int? = null
        var name: String? = null
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var hour: Int? = null
        var minute: Int? = null
        var isMale: Boolean? = null
        var relation: BirthDayRelation? = null
        var isOwner: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both their name and value skipped so the reader lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required field that is present but explicitly null fails here at once, not
                    // later as a missing property.
                    seq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    year = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("year", "year", reader)
                }
                3 -> {
                    month = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("month", "month", reader)
                }
                4 -> {
                    day = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("day", "day", reader)
                }
                5 -> {
                    // For optional fields, an explicit null and an absent key both leave the value
                    // null.
                    hour = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    minute = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    isMale = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    // relation is required like seq, so a JSON null here fails immediately.
                    relation = birthDayRelationAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("relation", "relation", reader)
                }
                9 -> {
                    isOwner = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        // The object is closed before construction, so a missing-property error is raised only
        // after the whole object has been read.
        reader.endObject()
        // Missing required fields are checked in argument order, so if seq and name are both
        // absent, the error names seq.
        return BirthDayResponse(
            seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
            name ?: throw JsonExceptions.missingProperty("name", "name", reader),
            year ?: throw JsonExceptions.missingProperty("year", "year", reader),
            month ?: throw JsonExceptions.missingProperty("month", "month", reader),
            day ?: throw JsonExceptions.missingProperty("day", "day", reader),
            hour,
            minute,
            isMale,
            relation ?: throw JsonExceptions.missingProperty("relation", "relation", reader),
            isOwner,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BirthDayResponse?,
    ) {
        // A null value is refused; callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        writer.name("hour")
        nullableIntAdapter.toJson(writer, value_.hour)
        writer.name("minute")
        nullableIntAdapter.toJson(writer, value_.minute)
        writer.name("isMale")
        nullableBooleanAdapter.toJson(writer, value_.isMale)
        writer.name("relation")
        birthDayRelationAdapter.toJson(writer, value_.relation)
        writer.name("isOwner")
        nullableBooleanAdapter.toJson(writer, value_.isOwner)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of "GeneratedJsonAdapter(" (21) plus "BirthDayResponse" (16) plus
        // ")" (1).
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("BirthDayResponse").append(')')
        return sb.toString()
    }
}
