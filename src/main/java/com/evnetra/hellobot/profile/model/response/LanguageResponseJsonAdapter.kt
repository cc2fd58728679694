/*
 * Converts LanguageResponse to and from a JSON object with a single required "languageCode"
 * string. Unknown keys are skipped while reading, and the object is built only after the closing
 * brace is consumed.
 */
package com.evnetra.hellobot.profile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class LanguageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageResponse>() {
    /**
     * Index 0 in this option set is the only case fromJson handles besides unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("languageCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageCode")

    override fun fromJson(reader: JsonReader): LanguageResponse {
        var languageCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null value fails immediately; an empty string passes through
                    // unchanged.
                    languageCode = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("languageCode", "languageCode", reader)
                }
            }
        }
        reader.endObject()
        // A response with no "languageCode" key fails here after the whole object has been read.
        return LanguageResponse(
            languageCode ?: throw JsonExceptions.missingProperty("languageCode", "languageCode", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LanguageResponse?,
    ) {
        // Null input throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is 21 for "GeneratedJsonAdapter(", 16 for "LanguageResponse" and 1 for ")".
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("LanguageResponse").append(')')
        return sb.toString()
    }
}
