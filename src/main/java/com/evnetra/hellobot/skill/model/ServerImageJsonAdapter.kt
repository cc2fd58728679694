/*
 * Moshi adapter for ServerImage under the keys url, width and height. fromJson collects the values
 * in any order, skips unknown keys and rejects explicit nulls. Missing numbers fall back to 0,
 * while a missing url fails. toJson writes the three keys back in a fixed order.
 */
package com.evnetra.hellobot.skill.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerImageJsonAdapter(moshi: Moshi) : JsonAdapter<ServerImage>() {
    /**
     * Each name's position here is the index that the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "width")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "ServerImage" + ')'.toString())

    /**
     * Nullable locals record which keys were present. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ServerImage {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                }
                1 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                        reader)
                }
                2 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                }
            }
        }
        reader.endObject()
        val image = ServerImage()
        // url is lateinit, so when the key is absent, reading image.url throws instead of giving a
        // default.
        image.url = url ?: image.url

        // A missing width or height keeps 0 from the ServerImage defaults.
        image.width = width ?: image.width
        image.height = height ?: image.height
        return image
    }

    /**
     * A null value throws. Callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ServerImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("width")
        intAdapter.toJson(writer, value.width)

        writer.name("height")
        intAdapter.toJson(writer, value.height)

        writer.endObject()
    }
}
