/*
 * Moshi JSON adapter for SearchPopularChatbot that reads rank, keyword, isNew and variationValue
 * through shared int, string and boolean adapters, and writes all four back. rank, keyword and
 * isNew must be present and non-null. Only variationValue has a default, so fromJson records its
 * presence in a bit mask and picks either the plain constructor or the cached synthetic defaults
 * constructor.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.lang.reflect.Constructor

public class SearchPopularChatbotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchPopularChatbot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "keyword", "isNew",
            "variationValue")

    /**
     * Serves both rank and variationValue, since both are Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rank")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "keyword")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNew")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("SearchPopularChatbot").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): SearchPopularChatbot? {
        var rankValue: Int? = null
        var keywordValue: String? = null
        var isNewValue: Boolean? = null
        // Starts at 0 so that either constructor receives a real Int. When the key is absent, the
        // mask still marks the parameter for its default.
        var variationValueValue: Int? = 0
        var bitCache = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // rank
                    val originalValue = intAdapter.fromJson(reader)
                    // A null value throws at once, while a key that never appears is reported only
                    // after the object ends, through missingProperty.
                    rankValue = originalValue ?:
                        throw unexpectedNull("rank", "rank", reader)
                }
                1 -> {
                    // keyword
                    val originalValue = stringAdapter.fromJson(reader)
                    keywordValue = originalValue ?:
                        throw unexpectedNull("keyword", "keyword", reader)
                }
                2 -> {
                    // isNew
                    val originalValue = booleanAdapter.fromJson(reader)
                    isNewValue = originalValue ?:
                        throw unexpectedNull("isNew", "isNew", reader)
                }
                3 -> {
                    // variationValue
                    val originalValue = intAdapter.fromJson(reader)
                    variationValueValue = originalValue ?:
                        throw unexpectedNull("variationValue", "variationValue", reader)
                    // variationValue is the fourth parameter, at index 3, so its bit has the value
                    // 8.
                    bitCache = bitCache and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, and a repeated known key overwrites the earlier
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rank":1,"keyword":"a","isNew":false,"variationValue":2} leaves -1 with bit 3
        // cleared, which equals 0xfffffff7, so the direct constructor runs. Dropping
        // variationValue keeps -1, and the reflective path applies the default 0.
        if (bitCache == 0xfffffff7.toInt()) {
            // All parameters specified by default constructor
            return SearchPopularChatbot(
                rank = rankValue ?: throw missingProperty("rank", "rank", reader),
                keyword = keywordValue ?: throw missingProperty("keyword", "keyword", reader),
                isNew = isNewValue ?: throw missingProperty("isNew", "isNew", reader),
                variationValue = variationValueValue as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<SearchPopularChatbot> = this.constructorRef ?:
                    SearchPopularChatbot::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                rankValue ?: throw missingProperty("rank", "rank", reader),
                keywordValue ?: throw missingProperty("keyword", "keyword", reader),
                isNewValue ?: throw missingProperty("isNew", "isNew", reader),
                variationValueValue,
                bitCache,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SearchPopularChatbot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("keyword")
        stringAdapter.toJson(writer, value_.keyword)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("variationValue")
        // variationValue is always written, even when it equals its default.
        intAdapter.toJson(writer, value_.variationValue)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<SearchPopularChatbot>? = null
}
