/*
 * Converts ResultImage objects to and from JSON objects with Moshi, mapping thirteen JSON names to
 * properties. fromJson matches each incoming name against a fixed options table by position and
 * collects the values into locals. Only after the whole object is read does it copy them into a
 * newly constructed ResultImage, so absent keys leave that object's defaults in place. toJson
 * writes all thirteen names in the same order as the table. The JSON names tordaVelName and
 * tordaVelSeq are read into and written from fixedMenuName and fixedMenuSeq.
 */
package com.evnetra.hellobot.result_image.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

/**
 * GeneratedJsonAdapter for [ResultImage].
 */
public class ResultImageJsonAdapter(moshi: Moshi) : JsonAdapter<ResultImage>() {
    /**
     * Order matters here: selectName returns the position of the matched name in this list, and
     * the numbered branches in fromJson rely on it. Reordering a name without renumbering those
     * branches would put values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seq", "resultImageSeq", "referralReward", "imageUrl", "title",
        "description", "webviewUrl", "width", "height", "tordaVelName",
        "chatbotAvailable", "chatbotSeq", "tordaVelSeq"
    )

    /**
     * Each adapter is fetched once and reused for every field of its type; the last argument only
     * labels the field in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "imageUrl")

    /**
     * Unlike stringAdapter, this adapter's results are stored even when null, because tordaVelName
     * is the only key that accepts a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tordaVelName")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "chatbotAvailable")

    /**
     * The capacity 33 is the exact length of GeneratedJsonAdapter(ResultImage), made of 21 + 11 +
     * 1 characters.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ResultImage").append(')') }

    override fun fromJson(reader: JsonReader): ResultImage {
        reader.beginObject()
        // Each local stays null until its key is seen, which lets the copy step below tell an
        // absent key from a present one.
        var seq: Int? = null
        var resultImageSeq: Int? = null
        var referralReward: Int? = null
        var imageUrl: String? = null
        var title: String? = null
        var description: String? = null
        var webviewUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        var fixedMenuName: String? = null
        // This flag is needed because null is a legal decoded value for this field. It separates
        // an explicit JSON null, which overwrites the default, from an absent key, which keeps the
        // default.
        var fixedMenuNameSet: Boolean = false
        var chatbotAvailable: Boolean? = null
        var chatbotSeq: Int? = null
        var fixedMenuSeq: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // A JSON null for any non-nullable field throws at once and names both the
                 // property and the JSON key, instead of silently keeping the default.
                 0 -> seq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                 1 -> resultImageSeq = intAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("resultImageSeq", "resultImageSeq", reader)
                 2 -> referralReward = intAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("referralReward", "referralReward", reader)
                 3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("imageUrl", "imageUrl", reader)
                 4 -> title = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("title", "title", reader)
                 5 -> description = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("description", "description", reader)
                 6 -> webviewUrl = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("webviewUrl", "webviewUrl", reader)
                 7 -> width = intAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("width", "width", reader)
                 8 -> height = intAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("height", "height", reader)
                 9 -> {
                    fixedMenuName = nullableStringAdapter.fromJson(reader)
                    fixedMenuNameSet = true
                }
                10 -> chatbotAvailable = booleanAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("chatbotAvailable", "chatbotAvailable", reader)
                11 -> chatbotSeq = intAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
                12 -> fixedMenuSeq = intAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("tordaVelSeq", "tordaVelSeq", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well so the reader lands on the next name; skipping
                    // the name alone would leave the unknown key's value as the next token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"seq":5} yields seq 5, while every other property keeps whatever
        // ResultImage() assigns by default.
        return ResultImage().apply {
            this.seq = seq ?: this.seq
            this.resultImageSeq = resultImageSeq ?: this.resultImageSeq
            this.referralReward = referralReward ?: this.referralReward
            this.imageUrl = imageUrl ?: this.imageUrl
            this.title = title ?: this.title
            this.description = description ?: this.description
            this.webviewUrl = webviewUrl ?: this.webviewUrl
            this.width = width ?: this.width
            this.height = height ?: this.height
            // An explicit null is written through here, but a missing key leaves the default
            // untouched.
            if (fixedMenuNameSet) { this.fixedMenuName = fixedMenuName }
            this.chatbotAvailable = chatbotAvailable ?: this.chatbotAvailable
            this.chatbotSeq = chatbotSeq ?: this.chatbotSeq
            this.fixedMenuSeq = fixedMenuSeq ?: this.fixedMenuSeq
        }
    }

    /**
     * Unlike fromJson, this writes every property every time. A null ResultImage is rejected here,
     * so callers that need to write null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ResultImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        // Integer.valueOf boxes the primitive Int so that it can be passed to the
        // JsonAdapter<Int>.
        intAdapter.toJson(writer, Integer.valueOf(value.seq))
        writer.name("resultImageSeq")
        intAdapter.toJson(writer, Integer.valueOf(value.resultImageSeq))
        writer.name("referralReward")
        intAdapter.toJson(writer, Integer.valueOf(value.referralReward))
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("webviewUrl")
        stringAdapter.toJson(writer, value.webviewUrl)
        writer.name("width")
        intAdapter.toJson(writer, Integer.valueOf(value.width))
        writer.name("height")
        intAdapter.toJson(writer, Integer.valueOf(value.height))
        writer.name("tordaVelName")
        nullableStringAdapter.toJson(writer, value.fixedMenuName)
        writer.name("chatbotAvailable")
        booleanAdapter.toJson(writer, value.chatbotAvailable)
        writer.name("chatbotSeq")
        intAdapter.toJson(writer, Integer.valueOf(value.chatbotSeq))
        writer.name("tordaVelSeq")
        intAdapter.toJson(writer, Integer.valueOf(value.fixedMenuSeq))
        writer.endObject()
    }
}
