/*
 * Reads and writes BannerButton as a JSON object of three strings through Moshi. fromJson collects
 * text, textColor and backgroundColor into locals while walking the object. It then checks that
 * each one was present before building the button. toJson emits the same three names in the same
 * order. All three fields are required and none may be null.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class BannerButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerButton>() {

	/**
	 * selectName returns the position in this list, which matches when branches 0, 1 and 2.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor",
        "backgroundColor")

    /**
     * Shared by all three fields, since each of them is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "text"
    )

    override fun fromJson(reader: JsonReader): BannerButton {
        reader.beginObject()
        var text: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        // Unknown keys give -1 and are skipped together with their values. If a key appears twice,
        // the last value is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // An explicit null fails here with unexpectedNull; a key that never appears
                    // fails later with missingProperty.
                    if (text == null) {
                        throw JsonExceptions.unexpectedNull(
                            "text", "text",
                            reader
                        )
                    }
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    if (textColor == null) {
                        throw JsonExceptions.unexpectedNull(
                            "textColor", "textColor",
                            reader
                        )
                    }
                }
                2 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    if (backgroundColor == null) {
                        throw JsonExceptions.unexpectedNull(
                            "backgroundColor", "backgroundColor",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object is consumed first. The first
        // missing field in the order text, textColor, backgroundColor is the one reported.
        if (text == null) {
            throw JsonExceptions.missingProperty("text", "text", reader)
        }
        if (textColor == null) {
            throw JsonExceptions.missingProperty("textColor", "textColor", reader)
        }
        if (backgroundColor == null) {
            throw JsonExceptions.missingProperty("backgroundColor", "backgroundColor", reader)
        }
        return BannerButton(text, textColor, backgroundColor)
    }

    override fun toJson(writer: JsonWriter, value: BannerButton?) {
        // Writing null throws; wrap this adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerButton)"
    }
}
