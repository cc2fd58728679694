/*
 * Converts ChatBotInfo to and from JSON by matching property names against a fixed option list and
 * delegating each value to a Moshi adapter for its type. fromJson gathers values into nullable
 * locals while scanning the object, then builds the instance, so required fields can be checked
 * whatever order the keys arrive in. toJson writes all six properties in a fixed order. Only
 * aiChatEnabledByUser may be absent or null; every other property must be present and non-null.
 */
package com.evnetra.hellobot.chatbot_product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonExceptions

class ChatBotInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatBotInfo>() {

    /**
     * selectName returns an index into this list, so the when branches 0 to 5 in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("seq", "name", "bundleSeq", "languageCode", "activeProfileUrl", "aiChatEnabledByUser")

    /**
     * Shared by seq and bundleSeq.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")
    /**
     * Shared by name, languageCode and activeProfileUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType gives java.lang.Boolean, a boxed type that can carry null, unlike the
     * primitive that Boolean::class.java would give.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "aiChatEnabledByUser")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatBotInfo)"
    }

    override fun fromJson(reader: JsonReader): ChatBotInfo {
        reader.beginObject()

        // Null here means the key has not been read yet, which the constructor call below turns
        // into a missingProperty error.
        var seq: Int? = null
        var name: String? = null
        var bundleSeq: Int? = null
        var languageCode: String? = null
        var activeProfileUrl: String? = null
        var aiChatEnabledByUser: Boolean? = null

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // Unknown property: skip both its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    seq = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, before the rest of
                    // the object is read.
                    if (seq == null) {
                        throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonExceptions.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    bundleSeq = intAdapter.fromJson(reader)
                    if (bundleSeq == null) {
                        throw JsonExceptions.unexpectedNull("bundleSeq", "bundleSeq", reader)
                    }
                }
                3 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) {
                        throw JsonExceptions.unexpectedNull("languageCode", "languageCode", reader)
                    }
                }
                4 -> {
                    activeProfileUrl = stringAdapter.fromJson(reader)
                    if (activeProfileUrl == null) {
                        throw JsonExceptions.unexpectedNull("activeProfileUrl", "activeProfileUrl", reader)
                    }
                }
                5 -> {
                    // No null check here: an explicit null and an absent key both leave the
                    // property null.
                    aiChatEnabledByUser = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // Arguments are evaluated in the order written, so {"seq":1,"name":"a"} fails on
        // bundleSeq, the first missing property.
        return ChatBotInfo(
            seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
            name = name ?: throw JsonExceptions.missingProperty("name", "name", reader),
            bundleSeq = bundleSeq ?: throw JsonExceptions.missingProperty("bundleSeq", "bundleSeq", reader),
            languageCode = languageCode ?: throw JsonExceptions.missingProperty("languageCode", "languageCode", reader),
            activeProfileUrl = activeProfileUrl ?: throw JsonExceptions.missingProperty("activeProfileUrl", "activeProfileUrl", reader),
            aiChatEnabledByUser = aiChatEnabledByUser
        )
    }

    /**
     * The nullable flag is passed to its adapter rather than skipped, so the key is handed to the
     * writer even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ChatBotInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("bundleSeq")
        intAdapter.toJson(writer, value_.bundleSeq)

        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)

        writer.name("activeProfileUrl")
        stringAdapter.toJson(writer, value_.activeProfileUrl)

        writer.name("aiChatEnabledByUser")
        nullableBooleanAdapter.toJson(writer, value_.aiChatEnabledByUser)

        writer.endObject()
    }
}
