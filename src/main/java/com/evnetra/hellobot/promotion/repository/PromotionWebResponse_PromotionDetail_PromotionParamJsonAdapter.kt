/*
 * Reads and writes PromotionParam as a JSON object whose only recognized key is "url", which is
 * required and must not be null; any other key is skipped.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionWebResponse_PromotionDetail_PromotionParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionWebResponse.PromotionDetail.PromotionParam>() {
    /**
     * With a single option, selectName returns 0 for "url" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): PromotionWebResponse.PromotionDetail.PromotionParam {
        var url: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit null and a missing "url" both fail, but with different errors:
                    // unexpectedNull here, and missingProperty after the loop.
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
            }
        }
        reader.endObject()
        return PromotionWebResponse.PromotionDetail.PromotionParam(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Writes {"url": ...}. A null value throws, because this adapter is not null-safe on its own.
     */
    override fun toJson(writer: JsonWriter, value_: PromotionWebResponse.PromotionDetail.PromotionParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 73 is the exact length of the result: 21 + 51 + 1 characters.
     */
    override fun toString(): String = buildString(73) {
            append("GeneratedJsonAdapter(").append("PromotionWebResponse.PromotionDetail.PromotionParam").append(')')
        }
}
