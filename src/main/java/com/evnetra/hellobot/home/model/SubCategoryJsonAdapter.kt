/*
 * Converts SubCategory to and from JSON objects with the keys seq, title, imageUrl and
 * bannerImageUrl, using one child adapter per field type. While reading, fromJson tracks in a bit
 * mask which fields that have constructor defaults actually appeared. It then picks between the
 * normal constructor and the synthetic defaults constructor, which it looks up once by reflection
 * and caches. toJson always writes all four keys in a fixed order.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auto generated Json Adapter.
 */
class SubCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategory>() {
    /**
     * The key order here fixes the indices that selectName returns: seq is 0, title 1, imageUrl 2
     * and bannerImageUrl 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "title", "imageUrl", "bannerImageUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Volatile makes a cached constructor visible to other threads; two threads on their first
     * call may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<SubCategory>? = null
    /**
     * The capacity 33 matches the output length: "GeneratedJsonAdapter(" has 21 characters,
     * "SubCategory" 11, and ")" 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("SubCategory")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SubCategory {
        // Starting at 0 rather than null lets the direct path use seq!!. If seq is absent, the
        // placeholder goes to the defaults constructor, whose mask bit 0 is still set, so it is
        // ignored.
        var seq: Int? = 0

        reader.beginObject()
        // Starting at -1 sets every bit; a cleared bit means that parameter was read from JSON.
        var mask0 = -1
        var title: String? = null

        var imageUrl: String? = null

        var bannerImageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seq = intAdapter.fromJson(reader)
                    if (seq == null) {
                        // An explicit JSON null for seq is rejected here, instead of being treated
                        // as absent.
                        throw Util.unexpectedNull("seq", "seq", reader)
                    }
                    // Clears bit 0 (seq); title is bit 1 and is never cleared, since it has no
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bannerImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff2 has bits 0, 2 and 3 cleared and bit 1 set. So the mask matches only when seq,
        // imageUrl and bannerImageUrl were all present. With only seq and title, the mask is
        // 0xfffffffe, and the reflective path fills imageUrl and bannerImageUrl from their
        // defaults.
        if (mask0 == 0xfffffff2.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SubCategory(
                seq = seq!!,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                imageUrl = imageUrl,
                bannerImageUrl = bannerImageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubCategory> = this.constructorRef ?:
                SubCategory::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the looked-up signature: the four fields, then the mask, then a
            // null marker.
            return localConstructor.newInstance(
                seq,title ?: throw Util.missingProperty("title", "title", reader),imageUrl,bannerImageUrl,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, category: SubCategory?) {
        if (category == null) {
            // Nulls are refused rather than written; callers that need them must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, category.seq)
        writer.name("title")
        stringAdapter.toJson(writer, category.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, category.imageUrl)
        writer.name("bannerImageUrl")
        nullableStringAdapter.toJson(writer, category.bannerImageUrl)
        writer.endObject()
    }
}
