/*
 * Moshi JSON adapter that reads and writes ChatbotSearchResult, passing the list to a ChatbotData
 * list adapter and nextQuery to a nullable string adapter. fromJson accepts fields in any order
 * and records in a bit mask whether the defaulted parameter was present. It then builds the result
 * through either the plain constructor or Kotlin's synthetic defaults constructor, which it looks
 * up once and keeps in constructorRef. toJson writes both fields in a fixed order.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.friends.model.ChatbotData
import jsonutil.JsonExceptions
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.lang.reflect.Constructor
import java.util.ArrayList

public class ChatbotSearchResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatbotSearchResult>() {
    /**
     * The index order here is what selectName returns: 0 for items, 1 for nextQuery and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "nextQuery")

    private val arrayListOfChatbotDataAdapter: JsonAdapter<ArrayList<ChatbotData>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
                ChatbotData::class.java), emptySet(), "items")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextQuery")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ChatbotSearchResult").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): ChatbotSearchResult? {
        var itemsValue: ArrayList<ChatbotData>? = null
        var nextQueryValue: String? = null
        // Starts with every bit set, and a set bit tells the defaults constructor to use that
        // parameter's default. Bit 1 (value 2) is cleared once nextQuery is read, even when its
        // JSON value is null.
        var bitCache = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // items
                    itemsValue = arrayListOfChatbotDataAdapter.fromJson(reader) ?:
                        throw unexpectedNull("items",
                                "items",
                                reader)
                }
                1 -> {
                    // nextQuery
                    nextQueryValue = nullableStringAdapter.fromJson(reader)
                    bitCache = bitCache and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present the mask is -1 with bit 1 cleared, which equals
        // 0xfffffffd, so the ordinary constructor runs. A body holding only items leaves -1 and
        // takes the reflective path, where nextQuery gets its default null.
        if (bitCache == 0xfffffffd.toInt()) {
            // All parameters specified by default constructor
            return ChatbotSearchResult(
                items = itemsValue ?: throw missingProperty("items", "items", reader),
                nextQuery = nextQueryValue
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ChatbotSearchResult> = this.constructorRef ?:
                    ChatbotSearchResult::class.java.getDeclaredConstructor(ArrayList::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Concurrent callers may each look up the constructor, and the volatile
                        // field makes whichever one is stored visible to later calls.
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                itemsValue ?: throw missingProperty("items", "items", reader),
                nextQueryValue,
                bitCache,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ChatbotSearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        arrayListOfChatbotDataAdapter.toJson(writer, value_.items)
        writer.name("nextQuery")
        nullableStringAdapter.toJson(writer, value_.nextQuery)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ChatbotSearchResult>? = null
}
