/*
 * Reads and writes ShareParam as a JSON object with two required string keys, "shareLink" and
 * "shareTitle". Reading accepts them in any order, and writing always emits them in that order.
 * Neither key has a default, so no bit mask or reflective constructor is involved and the
 * constructor is called directly.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionWebResponse_ShareLink_ShareParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionWebResponse.ShareLink.ShareParam>() {
    /**
     * selectName returns 0 for "shareLink" and 1 for "shareTitle", and the when branches depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shareLink", "shareTitle")

    /**
     * One String adapter is shared by both keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shareLink")

    override fun fromJson(reader: JsonReader): PromotionWebResponse.ShareLink.ShareParam {
        var shareLink: String? = null
        var shareTitle: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shareLink = stringAdapter.fromJson(reader)
                    // A JSON null for either key throws at once, while a missing key throws only
                    // after the whole object has been read.
                    if (shareLink == null) {
                        throw Util.unexpectedNull("shareLink", "shareLink", reader)
                    }
                }
                1 -> {
                    shareTitle = stringAdapter.fromJson(reader)
                    if (shareTitle == null) {
                        throw Util.unexpectedNull("shareTitle", "shareTitle", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"shareLink":"a"} reads without error but then fails here on the missing
        // "shareTitle". If a key appears twice, the last value wins.
        return PromotionWebResponse.ShareLink.ShareParam(
            shareLink = shareLink ?: throw
                    Util.missingProperty("shareLink", "shareLink", reader), 
            shareTitle = shareTitle ?: throw
                    Util.missingProperty("shareTitle", "shareTitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionWebResponse.ShareLink.ShareParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareLink")
        stringAdapter.toJson(writer, value_.shareLink)
        writer.name("shareTitle")
        stringAdapter.toJson(writer, value_.shareTitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("PromotionWebResponse.ShareLink.ShareParam").append(')')
        }
}
