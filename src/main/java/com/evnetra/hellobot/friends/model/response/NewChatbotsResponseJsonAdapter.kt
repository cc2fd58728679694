/*
 * Converts between JSON objects and NewChatbotsResponse using Moshi. The constructor asks the
 * given Moshi for one delegate adapter per field type. fromJson streams the object's keys, matches
 * each one against options by index and stores the decoded value in a local, then builds the data
 * class once the object ends. toJson writes the three fields back in a fixed order through the
 * same delegates.
 */
package com.evnetra.hellobot.friends.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.friends.model.ChatbotData

class NewChatbotsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewChatbotsResponse>() {
    /**
     * The order matters here: selectName returns the position of a matched key in this list, which
     * the when branches 0, 1 and 2 depend on, and it returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatbots",
            "totalCount",
            "nextQuery")

    private val arrayListOfChatbotDataAdapter:
            JsonAdapter<ArrayList<ChatbotData>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
                    ChatbotData::class.java), emptySet(), "chatbots")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextQuery")

    override fun fromJson(reader: JsonReader): NewChatbotsResponse {
        var chatbots_: ArrayList<ChatbotData>? = null
        // Starts at 0 rather than null, so an object without the key, such as {"chatbots":[]},
        // gives totalCount 0.
        var totalCount_: Int? = 0
        var nextQuery_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "chatbots": null fails with a JsonDataException naming the key
                    // instead of being stored.
                    chatbots_ =
                            arrayListOfChatbotDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatbots",
                                    "chatbots", reader)
                }
                // totalCount rejects an explicit null in the same way, while leaving the key out
                // keeps the default 0.
                1 -> totalCount_ = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalCount", "totalCount", reader)
                // nextQuery may be null or absent, and both cases leave it null.
                2 -> nextQuery_ = nullableStringAdapter.fromJson(reader)
                else -> {
                    // Unknown keys, such as "extra" in {"chatbots":[],"extra":1}, are dropped
                    // together with their values so that the loop can reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // chatbots is the only required key; if it never appeared, missingProperty raises a
        // JsonDataException.
        return NewChatbotsResponse(chatbots = chatbots_ ?:
        throw Util.missingProperty("chatbots", "chatbots", reader), totalCount = totalCount_ ?:
                0, nextQuery = nextQuery_)
    }

    override fun toJson(writer: JsonWriter, value_: NewChatbotsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are written in the order chatbots, totalCount, nextQuery, and a null
        // nextQuery is passed to the nullable delegate as it is.
        writer.beginObject()
        writer.name("chatbots")
        arrayListOfChatbotDataAdapter.toJson(writer, value_.chatbots)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("nextQuery")
        nullableStringAdapter.toJson(writer, value_.nextQuery)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewChatbotsResponse)"
}
