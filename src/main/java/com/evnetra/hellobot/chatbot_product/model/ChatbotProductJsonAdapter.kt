/*
 * Converts a ChatbotProduct to and from a JSON object with Moshi, using one key per constructor
 * property. The int, string and boolean adapters are looked up once at construction and shared by
 * every field of that type. fromJson reads keys in any order into nullable locals and builds the
 * object only after the closing brace. toJson writes all nine keys in declaration order, so its
 * output round-trips through fromJson.
 */
package com.evnetra.hellobot.chatbot_product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ChatbotProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatbotProduct>() {
    /**
     * selectName returns a position in this table, and the branches in fromJson are numbered to
     * match it, so "currency" must stay at index 7; reordering or inserting a name without
     * renumbering the branches would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "seq",
        "productId",
        "chatbotSeq",
        "title",
        "subTitle",
        "durationInDays",
        "discountedPrice",
        "currency",
        "productActiveByUser",
    )

    /**
     * Shared by seq, chatbotSeq, durationInDays and discountedPrice; the name passed is only that
     * of the first property using it.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "seq",
    )

    /**
     * Shared by productId, title, subTitle and currency.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "productId",
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "productActiveByUser",
    )

    /**
     * Each local starts null so that a key that never appeared can be told apart from one that was
     * read; if a key repeats, its later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ChatbotProduct {
        var seq: Int? = null
        var productId: String? = null
        var chatbotSeq: Int? = null
        var title: String? = null
        var subTitle: String? = null
        var durationInDays: Int? = null
        var discountedPrice: Int? = null
        var currency: String? = null
        var productActiveByUser: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key, so an unlisted field such as "imageUrl" is ignored instead of failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once, naming both the property and its
                    // JSON key, because every ChatbotProduct property is non-nullable.
                    seq = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "seq",
                        "seq",
                        reader,
                    )
                }
                1 -> {
                    productId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId",
                        "productId",
                        reader,
                    )
                }
                2 -> {
                    chatbotSeq = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chatbotSeq",
                        "chatbotSeq",
                        reader,
                    )
                }
                3 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                }
                4 -> {
                    subTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subTitle",
                        "subTitle",
                        reader,
                    )
                }
                5 -> {
                    durationInDays = this.intAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "durationInDays",
                        "durationInDays",
                        reader,
                    )
                }
                6 -> {
                    discountedPrice = this.intAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "discountedPrice",
                        "discountedPrice",
                        reader,
                    )
                }
                7 -> {
                    currency = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader,
                    )
                }
                8 -> {
                    productActiveByUser = this.booleanAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "productActiveByUser",
                        "productActiveByUser",
                        reader,
                    )
                }
            }
        }
        // Closing the object before the required-field checks means a malformed tail is reported
        // as a reader error ahead of any missing-property error.
        reader.endObject()
        // Absent keys are reported one at a time in declaration order: if both seq and title are
        // missing, the exception names seq only.
        return ChatbotProduct(
            seq = seq ?: throw Util.missingProperty(
                "seq",
                "seq",
                reader,
            ),
            productId = productId ?: throw Util.missingProperty(
                "productId",
                "productId",
                reader,
            ),
            chatbotSeq = chatbotSeq ?: throw Util.missingProperty(
                "chatbotSeq",
                "chatbotSeq",
                reader,
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader,
            ),
            subTitle = subTitle ?: throw Util.missingProperty(
                "subTitle",
                "subTitle",
                reader,
            ),
            durationInDays = durationInDays ?: throw Util.missingProperty(
                "durationInDays",
                "durationInDays",
                reader,
            ),
            discountedPrice = discountedPrice ?: throw Util.missingProperty(
                "discountedPrice",
                "discountedPrice",
                reader,
            ),
            currency = currency ?: throw Util.missingProperty(
                "currency",
                "currency",
                reader,
            ),
            productActiveByUser = productActiveByUser ?: throw Util.missingProperty(
                "productActiveByUser",
                "productActiveByUser",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatbotProduct?) {
        // A null value cannot be written as an object, so callers that need JSON null must use a
        // nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written and none is omitted, and these key strings must match the
        // names in options for the output to parse back.
        writer.beginObject()
        writer.name("seq")
        this.intAdapter.toJson(writer, value_.seq)
        writer.name("productId")
        this.stringAdapter.toJson(writer, value_.productId)
        writer.name("chatbotSeq")
        this.intAdapter.toJson(writer, value_.chatbotSeq)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        this.stringAdapter.toJson(writer, value_.subTitle)
        writer.name("durationInDays")
        this.intAdapter.toJson(writer, value_.durationInDays)
        writer.name("discountedPrice")
        this.intAdapter.toJson(writer, value_.discountedPrice)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value_.currency)
        writer.name("productActiveByUser")
        this.booleanAdapter.toJson(writer, value_.productActiveByUser)
        writer.endObject()
    }

    /**
     * The appended text is 21 + 14 + 1 = 36 characters, so the initial capacity fits it exactly
     * and the builder never grows.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ChatbotProduct")
        append(')')
    }
}
