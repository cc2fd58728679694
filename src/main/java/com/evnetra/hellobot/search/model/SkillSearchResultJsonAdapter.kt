/*
 * Reads and writes SkillSearchResult objects as JSON objects with thirteen known keys, handing
 * each value to a per-type adapter taken from the Moshi instance. fromJson gathers each key into a
 * local and rejects explicit nulls for non-nullable properties and absent required keys. A bitmask
 * records which of discountPrice, index and isFreeInApp were present. When all three were seen,
 * the primary constructor is called; otherwise a cached reflective constructor receives the mask
 * and supplies the class defaults.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved once here from the given Moshi instance, so each parse or
 * write only looks them up in fields.
 */
class SkillSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SkillSearchResult>() {
    /**
     * The position of each name is the index that selectName returns, so the cases in fromJson
     * depend on this exact order; inserting or moving a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "title", "imageUrl",
            "price", "priceAmount", "discountPrice", "discountPriceAmount", "isFreeToday",
            "isInPackage", "isPremiumSkill", "chatbot", "index", "isFreeInApp")

    /**
     * Shared by seq, price, priceAmount and discountPrice despite its single label.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Also used for index, which, like discountPriceAmount, accepts JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "discountPriceAmount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFreeToday")

    private val skillSearchChatbotAdapter: JsonAdapter<SkillSearchChatbot> =
            moshi.adapter(SkillSearchChatbot::class.java, emptySet(), "chatbot")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFreeInApp")

    /**
     * Filled lazily by fromJson on the first object that lacks one of the defaulted keys; volatile
     * so other threads see the stored reference, and a duplicate lookup by two racing threads is
     * harmless.
     */
    @Volatile
    private var constructorRef: Constructor<SkillSearchResult>? = null

    /**
     * The capacity equals the length of the resulting string, 39 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SkillSearchResult").append(')')
    }

    override fun fromJson(reader: JsonReader): SkillSearchResult? {
        var seq: Int? = null
        var title: String? = null
        var imageUrl: String? = null
        var price: Int? = null
        var priceAmount: Int? = null
        // discountPrice and isFreeInApp start non-null so they can be passed to the primitive
        // parameters of the reflective constructor when their keys are absent; the matching mask
        // bit then decides which value the object gets.
        var discountPrice: Int? = 0
        var discountPriceAmount: Int? = null
        var isFreeToday: Boolean? = null
        var isInPackage: Boolean? = null
        var isPremiumSkill: Boolean? = null
        var chatbot: SkillSearchChatbot? = null
        var index: Int? = null
        var isFreeInApp: Boolean? = false
        // All bits start set; bits 5, 11 and 12 are cleared when discountPrice, index and
        // isFreeInApp are read, and any bit still set asks the reflective constructor for that
        // property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seq = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // while an absent key fails later with missingProperty.
                    if (seq == null) {
                        throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonExceptions.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw JsonExceptions.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }
                3 -> {
                    price = intAdapter.fromJson(reader)
                    if (price == null) {
                        throw JsonExceptions.unexpectedNull("price", "price", reader)
                    }
                }
                4 -> {
                    priceAmount = intAdapter.fromJson(reader)
                    if (priceAmount == null) {
                        throw JsonExceptions.unexpectedNull("priceAmount", "priceAmount", reader)
                    }
                }
                5 -> {
                    discountPrice =
                            intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("discountPrice",
                                    "discountPrice", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    discountPriceAmount = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    isFreeToday = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    isInPackage = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    isPremiumSkill = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    chatbot = skillSearchChatbotAdapter.fromJson(reader)
                    if (chatbot == null) {
                        throw JsonExceptions.unexpectedNull("chatbot", "chatbot", reader)
                    }
                }
                11 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    // Unlike discountPrice, index is marked present even when its JSON value is
                    // null, so null is passed instead of the default.
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    isFreeInApp =
                            booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("isFreeInApp",
                                    "isFreeInApp", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: call the primary constructor directly
        if (mask0 == 0xffffe7df.toInt()) {
            return SkillSearchResult(seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
                    title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
                    imageUrl = imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl",
                            reader),
                    price = price ?: throw JsonExceptions.missingProperty("price", "price", reader),
                    priceAmount = priceAmount ?: throw JsonExceptions.missingProperty("priceAmount",
                            "priceAmount", reader),
                    discountPrice = discountPrice!!,
                    discountPriceAmount = discountPriceAmount,
                    isFreeToday = isFreeToday,
                    isInPackage = isInPackage,
                    isPremiumSkill = isPremiumSkill,
                    chatbot = chatbot ?: throw JsonExceptions.missingProperty("chatbot", "chatbot", reader),
                    index = index,
                    isFreeInApp = isFreeInApp!!)
        }
        val localConstructor: Constructor<SkillSearchResult>? = this.constructorRef
        val constructor: Constructor<SkillSearchResult>
        if (localConstructor == null) {
            // The parameter list mirrors the thirteen properties in order, followed by an int for
            // the mask and the marker type; changing any property type or order in
            // SkillSearchResult makes this lookup fail at runtime.
            constructor = SkillSearchResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, SkillSearchChatbot::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        } else {
            constructor = localConstructor
        }
        // mask0 is passed as the bit set read by the constructor, and the trailing null fills the
        // marker parameter.
        return constructor.newInstance(
                seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
                title ?: throw JsonExceptions.missingProperty("title", "title", reader),
                imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
                price ?: throw JsonExceptions.missingProperty("price", "price", reader),
                priceAmount ?: throw JsonExceptions.missingProperty("priceAmount", "priceAmount", reader),
                discountPrice,
                discountPriceAmount,
                isFreeToday,
                isInPackage,
                isPremiumSkill,
                chatbot ?: throw JsonExceptions.missingProperty("chatbot", "chatbot", reader),
                index,
                isFreeInApp,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SkillSearchResult?) {
        // Nulls are rejected rather than written, so callers that need null output must wrap this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the options list; for the nullable properties,
        // whether a null-valued key appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("priceAmount")
        intAdapter.toJson(writer, value_.priceAmount)
        writer.name("discountPrice")
        intAdapter.toJson(writer, value_.discountPrice)
        writer.name("discountPriceAmount")
        nullableIntAdapter.toJson(writer, value_.discountPriceAmount)
        writer.name("isFreeToday")
        nullableBooleanAdapter.toJson(writer, value_.isFreeToday)
        writer.name("isInPackage")
        nullableBooleanAdapter.toJson(writer, value_.isInPackage)
        writer.name("isPremiumSkill")
        nullableBooleanAdapter.toJson(writer, value_.isPremiumSkill)
        writer.name("chatbot")
        skillSearchChatbotAdapter.toJson(writer, value_.chatbot)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("isFreeInApp")
        booleanAdapter.toJson(writer, value_.isFreeInApp)
        writer.endObject()
    }
}
