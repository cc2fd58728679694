/*
 * Converts between a JSON object and NewHomeItem.Amoonyang with Moshi, using field adapters for
 * "chatbot" and "informs" that are built once at construction and shared by fromJson and toJson.
 * Reading takes the keys in any order and skips unknown ones, but both keys must appear with
 * non-null values.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home.model.NewHomeItem.Amoonyang
import jsonutil.JsonExceptions
import java.util.ArrayList

class NewHomeItem_AmoonyangJsonAdapter(moshi: Moshi) : JsonAdapter<Amoonyang>() {
    /**
     * selectName returns the index of a matched name in this list, so 0 is "chatbot", 1 is
     * "informs" and -1 is any other key.
     */
    private val options = JsonReader.Options.of("chatbot", "informs")
    private val amoonyangChatbotAdapter: JsonAdapter<AmoonyangChatbot> =
        moshi.adapter(AmoonyangChatbot::class.java, emptySet(), "chatbot")
    private val arrayListOfAmoonyangInfoAdapter:
            JsonAdapter<ArrayList<AmoonyangInfo>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java,
            AmoonyangInfo::class.java), emptySet(), "informs")

    override fun fromJson(reader: JsonReader): Amoonyang {
        var chatbot: AmoonyangChatbot? = null
        var informs: ArrayList<AmoonyangInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatbot = amoonyangChatbotAdapter.fromJson(reader)
                    // A key that is present with a JSON null value is rejected here, apart from
                    // the missing-key check after the loop.
                    if (chatbot == null) {
                        throw JsonExceptions.unexpectedNull("chatbot", "chatbot", reader)
                    }
                }
                1 -> {
                    informs = arrayListOfAmoonyangInfoAdapter.fromJson(reader)
                    if (informs == null) {
                        throw JsonExceptions.unexpectedNull("informs", "informs", reader)
                    }
                }
                -1 -> {
                    // The unknown key's whole value, even a nested object or array, is consumed so
                    // that the next iteration starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here can only mean the key never appeared; for example {"informs":[]} fails here
        // on "chatbot".
        if (chatbot == null) {
            throw JsonExceptions.missingProperty("chatbot", "chatbot", reader)
        }
        if (informs == null) {
            throw JsonExceptions.missingProperty("informs", "informs", reader)
        }
        return Amoonyang(chatbot, informs)
    }

    override fun toJson(writer: JsonWriter, value_: Amoonyang?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatbot")
        amoonyangChatbotAdapter.toJson(writer, value_.chatbot)
        writer.name("informs")
        arrayListOfAmoonyangInfoAdapter.toJson(writer, value_.informs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewHomeItem.Amoonyang)"
}
