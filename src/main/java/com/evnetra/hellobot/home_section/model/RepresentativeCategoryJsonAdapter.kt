/*
 * Reads and writes RepresentativeCategory with Moshi streaming calls rather than reflection.
 * fromJson gathers each known key into a local, then builds a fresh RepresentativeCategory and
 * copies over only what it saw, so absent keys keep the class defaults. toJson writes all eight
 * keys in a fixed order, handing null values to the nullable adapters. Each per-type adapter is
 * fetched from the Moshi instance once at construction and reused on every call.
 */
package com.evnetra.hellobot.home_section.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class RepresentativeCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<RepresentativeCategory>() {

    /**
     * selectName returns the index of a matched name in this list, so 0 is seq through 7
     * parentCategorySeq; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("seq",
            "title",
            "isOpen",
            "turn",
            "iconImageUrl",
            "bannerImageUrl",
            "bannerImageWideUrl",
            "parentCategorySeq")

    /**
     * One intAdapter serves both seq and turn.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isOpen")

    /**
     * One nullable adapter serves all three URL fields and accepts an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "iconImageUrl")

    /**
     * javaObjectType asks for the boxed Integer type so that a JSON null can be read as a Kotlin
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "parentCategorySeq")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RepresentativeCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): RepresentativeCategory {
        reader.beginObject()
        var seq: Int? = null
        var title: String? = null
        var isOpen: Boolean? = null
        var turn: Int? = null
        var iconImageUrl: String? = null
        // Each Set flag tells an absent key from a key that is present with null, so only keys
        // actually seen are copied onto the result.
        var iconImageUrlSet: Boolean = false
        var bannerImageUrl: String? = null
        var bannerImageUrlSet: Boolean = false
        var bannerImageWideUrl: String? = null
        var bannerImageWideUrlSet: Boolean = false
        var parentCategorySeq: Int? = null
        var parentCategorySeqSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The non-null fields reject an explicit JSON null through unexpectedNull, which
                // names the field, instead of storing a default.
                0 -> seq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq",
                    "seq", reader)

                1 -> title = stringAdapter.fromJson(reader) ?:
                throw JsonExceptions.unexpectedNull("title", "title", reader)

                2 -> isOpen = booleanAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("isOpen", "isOpen", reader)

                3 -> turn = intAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("turn", "turn", reader)

                4 -> {
                    iconImageUrl = nullableStringAdapter.fromJson(reader)
                    iconImageUrlSet = true
                }
                5 -> {
                    bannerImageUrl = nullableStringAdapter.fromJson(reader)
                    bannerImageUrlSet = true
                }
                6 -> {
                    bannerImageWideUrl = nullableStringAdapter.fromJson(reader)
                    bannerImageWideUrlSet = true
                }
                7 -> {
                    parentCategorySeq = nullableIntAdapter.fromJson(reader)
                    parentCategorySeqSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and then its value must both be skipped so the reader lands on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = RepresentativeCategory()
        // A missing seq, isOpen or turn falls back to the new instance's default; for example
        // {"title":"A"} yields seq 0, isOpen false and turn 0.
        result.seq = seq ?: result.seq
        // When title is absent, reading result.title touches the still-unset lateinit property and
        // throws, so a payload without title fails here instead of getting a default.
        result.title = title ?: result.title
        result.isOpen = isOpen ?: result.isOpen
        result.turn = turn ?: result.turn
        if (iconImageUrlSet) {
            result.iconImageUrl = iconImageUrl
        }
        if (bannerImageUrlSet) {
            result.bannerImageUrl = bannerImageUrl
        }
        if (bannerImageWideUrlSet) {
            result.bannerImageWideUrl = bannerImageWideUrl
        }
        if (parentCategorySeqSet) {
            result.parentCategorySeq = parentCategorySeq
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RepresentativeCategory?): Unit {
        // Only non-null values can be written, and the message points to the nullSafe wrapper for
        // nullable ones.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value.seq)
        writer.name("title")
        // Reading value.title throws if the lateinit title was never set.
        stringAdapter.toJson(writer, value.title)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("turn")
        intAdapter.toJson(writer, value.turn)
        writer.name("iconImageUrl")
        nullableStringAdapter.toJson(writer, value.iconImageUrl)
        writer.name("bannerImageUrl")
        nullableStringAdapter.toJson(writer, value.bannerImageUrl)
        writer.name("bannerImageWideUrl")
        nullableStringAdapter.toJson(writer, value.bannerImageWideUrl)
        writer.name("parentCategorySeq")
        nullableIntAdapter.toJson(writer, value.parentCategorySeq)
        writer.endObject()
    }
}
