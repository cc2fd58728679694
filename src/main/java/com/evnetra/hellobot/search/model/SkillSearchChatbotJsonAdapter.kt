/*
 * Converts SkillSearchChatbot to and from JSON, handing each field to an int, string or boolean
 * adapter taken from the Moshi instance at construction. Reading matches keys by their index in a
 * fixed options table, gathers values into nullable locals and skips unknown keys. The object is
 * built only after the JSON object closes, and writing emits all four keys in a fixed order.
 */
package com.evnetra.hellobot.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkillSearchChatbotJsonAdapter(moshi: Moshi) : JsonAdapter<SkillSearchChatbot>() {
    /**
     * selectName returns the position in this list, so index 2 stands for activeProfileUrl and
     * fills profileUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "name",
        "activeProfileUrl", "isChatAnonymous")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        setOf(), "seq")

    /**
     * Shared by both the name and activeProfileUrl fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "isChatAnonymous")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SkillSearchChatbot").append(')')
    }

    override fun fromJson(reader: JsonReader): SkillSearchChatbot {
        var seq: Int? = null
        var name: String? = null
        var profileUrl: String? = null
        var isChatAnonymous: Boolean? = null

        // Locals stay null until their key is seen, and a JSON null for any of the four keys
        // throws at once.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> seq = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq",
                    "seq", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> profileUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "profileUrl",
                    "activeProfileUrl", reader)
                3 -> isChatAnonymous = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isChatAnonymous", "isChatAnonymous", reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Unmatched keys are consumed name then value so the reader stays on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty naming both the property and the JSON key, for
        // example profileUrl and activeProfileUrl.
        return SkillSearchChatbot(
            seq = seq ?: throw Util.missingProperty("seq", "seq", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "activeProfileUrl",
                reader),
            isChatAnonymous = isChatAnonymous ?: throw Util.missingProperty("isChatAnonymous",
                "isChatAnonymous", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SkillSearchChatbot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        this.intAdapter.toJson(writer, value_.seq)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        // profileUrl is written back under activeProfileUrl, so the output can be read again by
        // fromJson.
        writer.name("activeProfileUrl")
        this.stringAdapter.toJson(writer, value_.profileUrl)
        writer.name("isChatAnonymous")
        this.booleanAdapter.toJson(writer, value_.isChatAnonymous)
        writer.endObject()
    }
}
