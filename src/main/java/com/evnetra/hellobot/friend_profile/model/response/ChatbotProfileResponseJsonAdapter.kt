/*
 * Converts a ChatbotProfileResponse to and from a JSON object with the keys "chatbot",
 * "fixedMenus" and "link". fromJson reads the keys in any order into nullable locals, skips
 * unrecognised keys, and rejects both explicit nulls and absent keys before constructing the
 * response. Each field is handled by a sub-adapter obtained from the Moshi instance once, at
 * construction. toJson writes the same three keys in a fixed order.
 */
package com.evnetra.hellobot.friend_profile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

import java.util.ArrayList

class ChatbotProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatbotProfileResponse>() {
    /**
     * The position of each name is the branch number used in fromJson, so the list and the
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatbot", "fixedMenus", "link")

    private val chatbotDataAdapter: JsonAdapter<ChatbotData> =
        moshi.adapter(ChatbotData::class.java, emptySet(), "chatbot")

    /**
     * Types.newParameterizedType keeps the element type FixedMenuItem, so Moshi decodes each list
     * element as FixedMenuItem and does not fall back to an untyped list.
     */
    private val arrayListOfFixedMenuItemAdapter: JsonAdapter<ArrayList<FixedMenuItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java, FixedMenuItem::class.java
            ), emptySet(), "fixedMenus"
        )

    /**
     * Each element of the JSON array is decoded by Moshi's adapter for ChatbotLink, which is
     * ChatbotLinkJsonAdapter.
     */
    private val arrayListOfChatbotLinkAdapter: JsonAdapter<ArrayList<ChatbotLink>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java, ChatbotLink::class.java
            ), emptySet(), "link"
        )

    override fun toString(): String {
        // Matches the length of "GeneratedJsonAdapter(ChatbotProfileResponse)": 21 + 22 + 1 = 44
        // characters.
        val size = 44
        val sb = StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("ChatbotProfileResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ChatbotProfileResponse? {
        reader.beginObject()
        var chatbot: ChatbotData? = null
        var fixedMenus: ArrayList<FixedMenuItem>? = null
        var link: ArrayList<ChatbotLink>? = null
        // A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's value is skipped whole, including nested arrays or objects,
                    // so parsing stays aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = chatbotDataAdapter.fromJson(reader)
                    // "chatbot": null throws here, separately from the missing-key check further
                    // down.
                    chatbot = result ?: throw Util.unexpectedNull("chatbot", "chatbot", reader)
                }
                1 -> {
                    val result = arrayListOfFixedMenuItemAdapter.fromJson(reader)
                    // An empty array is accepted, and only a JSON null is rejected.
                    fixedMenus = result ?: throw Util.unexpectedNull(
                        "fixedMenus", "fixedMenus", reader
                    )
                }
                2 -> {
                    val result = arrayListOfChatbotLinkAdapter.fromJson(reader)
                    link = result ?: throw Util.unexpectedNull("link", "link", reader)
                }
            }
        }
        reader.endObject()
        // These checks run only after the closing brace, so a key missing from the object is
        // reported once the whole object has been consumed.
        if (chatbot == null) {
            throw Util.missingProperty("chatbot", "chatbot", reader)
        }
        if (fixedMenus == null) {
            throw Util.missingProperty("fixedMenus", "fixedMenus", reader)
        }
        return if (link == null) {
            throw Util.missingProperty("link", "link", reader)
        } else ChatbotProfileResponse(chatbot = chatbot, fixedMenus = fixedMenus, link = link)
    }

    override fun toJson(writer: JsonWriter, value: ChatbotProfileResponse?) {
        // A null response cannot be written by this adapter itself; nullSafe() is needed to emit
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order in the output is always chatbot, fixedMenus, link, regardless of the order
        // they were read in.
        writer.beginObject()
        writer.name("chatbot")
        chatbotDataAdapter.toJson(writer, value.chatbot)
        writer.name("fixedMenus")
        arrayListOfFixedMenuItemAdapter.toJson(writer, value.fixedMenus)
        writer.name("link")
        arrayListOfChatbotLinkAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
