/*
 * Converts a Question to and from a JSON object with the keys text and blockSeq, passing each
 * value to an adapter obtained from Moshi. Both keys are required. While reading, values collect
 * in nullable locals as the object is scanned, and the Question is built only after the object
 * closes.
 */
package com.evnetra.hellobot.friends.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

/**
 * Moshi adapter reading and writing [Question] as a JSON object.
 */
class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * Each key's position here is the index selectName returns: 0 is text and 1 is blockSeq.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "blockSeq"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "blockSeq"
    )

    override fun toJson(writer: JsonWriter, value: Question?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("blockSeq")
        intAdapter.toJson(writer, value.blockSeq)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Question" + ")")
    }

    override fun fromJson(reader: JsonReader): Question {
        var text: String? = null
        var blockSeq: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            // Unknown keys give -1 and are skipped along with their values, so
            // {"text":"hi","blockSeq":3,"x":1} yields Question("hi", 3).
            when (reader.selectName(this.options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                1 -> blockSeq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "blockSeq",
                    "blockSeq",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is present with a JSON null already failed above as an unexpected null, while
        // a key that is absent fails here as a missing property.
        return Question(
            text = text ?: throw JsonExceptions.missingProperty("text", "text", reader),
            blockSeq = blockSeq ?: throw JsonExceptions.missingProperty("blockSeq", "blockSeq", reader)
        )
    }
}
