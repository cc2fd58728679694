/*
 * Converts a ChatbotLink to and from a JSON object with the keys "type", "text" and "linkUrl".
 * Reading collects each known key into a nullable local, skips unknown keys, then checks that all
 * three were present before building the object. Writing emits the three keys in a fixed order.
 * The type value is delegated to Moshi's adapter for ChatbotLinkType, and both string fields share
 * a single String adapter.
 */
package com.evnetra.hellobot.friend_profile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatbotLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatbotLink>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "linkUrl")

    private val chatbotLinkTypeAdapter: JsonAdapter<ChatbotLinkType> =
        moshi.adapter(ChatbotLinkType::class.java, emptySet(), "type")

    /**
     * Serves both text and linkUrl; the "text" argument only labels the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String {
        // Exactly the length of "GeneratedJsonAdapter(ChatbotLink)": 21 + 11 + 1 = 33 characters.
        val size = 33
        val sb = StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("ChatbotLink").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ChatbotLink? {
        reader.beginObject()
        var type: ChatbotLinkType? = null
        var text: String? = null
        var linkUrl: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value, even a nested object, are consumed so
                    // the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = chatbotLinkTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails immediately rather than
                    // being treated as absent.
                    type = result ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    text = result ?: throw Util.unexpectedNull("text", "text", reader)
                }
                2 -> linkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "linkUrl", "linkUrl", reader
                )
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key missing from the object is reported only once
        // the whole object has been read.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        return if (linkUrl == null) {
            throw Util.missingProperty("linkUrl", "linkUrl", reader)
        } else ChatbotLink(
            type = type,
            text = text,
            linkUrl = linkUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatbotLink?) {
        // A null ChatbotLink cannot be written by this adapter itself; the message points callers
        // to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        chatbotLinkTypeAdapter.toJson(writer, value.type)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("linkUrl")
        stringAdapter.toJson(writer, value.linkUrl)
        writer.endObject()
    }
}
