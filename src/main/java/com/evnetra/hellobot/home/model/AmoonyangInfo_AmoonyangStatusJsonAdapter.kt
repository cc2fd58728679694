/*
 * Converts an AmoonyangStatus JSON object to and from AmoonyangInfo.AmoonyangStatus with Moshi.
 * The constructor gets its helper adapters from the Moshi instance once. fromJson streams the
 * object's fields through them into local variables and builds the status only after the closing
 * brace. toJson writes all four fields back in a fixed order. title, type and imageUrl are
 * required and may not be null, while payload is optional.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class AmoonyangInfo_AmoonyangStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmoonyangInfo.AmoonyangStatus>() {

	/**
	 * selectName returns a name's position in this list, so the when branches 0 to 3 depend on
	 * this exact order.
	 */
	private val options: JsonReader.Options =
        JsonReader.Options.of("title", "type", "imageUrl", "payload")

    /**
     * One String adapter serves both title and imageUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    private val amoonyangInfoTypeAdapter: JsonAdapter<AmoonyangInfoType> =
        moshi.adapter(AmoonyangInfoType::class.java, emptySet(), "type")

    private val nullableLevelProgressAdapter: JsonAdapter<LevelProgress?> =
        moshi.adapter(LevelProgress::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): AmoonyangInfo.AmoonyangStatus {
        reader.beginObject()
        var title: String? = null
        var type: AmoonyangInfoType? = null
        var imageUrl: String? = null
        var payload: LevelProgress? = null
        // A repeated key overwrites the value read earlier. Keys not in options give -1 and are
        // skipped together with their value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is caught after
                    // endObject by missingProperty, so the two cases give different errors.
                    if (title == null) {
                        throw JsonExceptions.unexpectedNull(
                            "title", "title",
                            reader
                        )
                    }
                }
                1 -> {
                    type = amoonyangInfoTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonExceptions.unexpectedNull(
                            "type", "type",
                            reader
                        )
                    }
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw JsonExceptions.unexpectedNull(
                            "imageUrl", "imageUrl",
                            reader
                        )
                    }
                }
                // payload has no null check, so an explicit null and a missing key both leave it
                // null.
                3 -> payload = nullableLevelProgressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with title and type but no imageUrl gets through the loop and fails
        // at the imageUrl check below.
        if (title == null) {
            throw JsonExceptions.missingProperty("title", "title", reader)
        }
        if (type == null) {
            throw JsonExceptions.missingProperty("type", "type", reader)
        }
        if (imageUrl == null) {
            throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader)
        }
        return AmoonyangInfo.AmoonyangStatus(title, type, imageUrl, payload)
    }

    override fun toJson(writer: JsonWriter, value: AmoonyangInfo.AmoonyangStatus?) {
        if (value == null) {
            // Only non-null values are written; callers that need null must wrap this adapter with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        amoonyangInfoTypeAdapter.toJson(writer, value.type)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        // payload is written even when it is null, and the null is handed to its adapter.
        writer.name("payload")
        nullableLevelProgressAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AmoonyangInfo.AmoonyangStatus)"
    }
}
