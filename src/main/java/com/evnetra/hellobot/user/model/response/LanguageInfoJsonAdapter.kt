/*
 * Converts LanguageInfo to and from a JSON object with keys code, title and inUse, passing each
 * value to an adapter taken from the Moshi instance given to the constructor. Reading fills
 * nullable locals in any key order, skips unknown keys and builds the object only after the
 * closing brace. As a result, an explicit null fails at once, while an absent key fails at the
 * end.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class LanguageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageInfo>() {
    /**
     * The key order here sets the indexes matched in fromJson: 0 is code, 1 is title, 2 is inUse.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "inUse")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "inUse")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LanguageInfo").append(')') }

    override fun fromJson(reader: JsonReader): LanguageInfo {
        reader.beginObject()
        var code: String? = null
        var title: String? = null
        var inUse: Boolean? = null
        while (reader.hasNext()) {
        
            // selectName returns -1 for any key outside options; a key seen twice is read again,
            // and the later value replaces the earlier one.
            when (reader.selectName(this.options)) {
                0 -> code = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("code", "code", reader)
                1 -> title = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title", reader)
                2 -> inUse = this.booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("inUse", "inUse", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":"en","title":"English"} reaches this line with inUse still null and
        // throws missingProperty for inUse.
        return LanguageInfo(code = code ?: throw JsonExceptions.missingProperty("code", "code", reader), title = title ?: throw JsonExceptions.missingProperty("title", "title", reader), inUse = inUse ?: throw JsonExceptions.missingProperty("inUse", "inUse", reader))
    }


    override fun toJson(writer: JsonWriter, value_: LanguageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("inUse")
        this.booleanAdapter.toJson(writer, value_.inUse)
        writer.endObject()
        
    }
}
