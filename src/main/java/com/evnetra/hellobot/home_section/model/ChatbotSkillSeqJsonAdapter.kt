/*
 * A Moshi adapter that writes a ChatbotSkillSeq as a JSON object with three keys and reads it
 * back. It matches names through a prebuilt options table and reads values with primitive boolean
 * and int adapters.
 */
package com.evnetra.hellobot.home_section.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChatbotSkillSeqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatbotSkillSeq>() {
    /**
     * Positions in this table are the indices selectName returns, so their order must match the 0,
     * 1 and 2 branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "chatbotAvailable",
        "chatbotSeq",
        "tordaVelSeq"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "chatbotAvailable")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "chatbotSeq")

    @Volatile
    private var constructorRef: Constructor<ChatbotSkillSeq>? = null

    /**
     * A null value throws instead of writing JSON null; callers need nullSafe() to write nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value: ChatbotSkillSeq?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatbotAvailable")
        booleanAdapter.toJson(writer, value.chatbotAvailable)
        writer.name("chatbotSeq")
        intAdapter.toJson(writer, value.chatbotSeq)
        writer.name("tordaVelSeq")
        intAdapter.toJson(writer, value.fixedMenuSeq)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ChatbotSkillSeq")
        sb.append(')')
        return sb.toString()
    }

    /**
     * Unknown names are skipped and an explicit JSON null throws, but a missing key just keeps the
     * field's default: {"chatbotSeq": 5} yields chatbotAvailable true, chatbotSeq 5 and
     * fixedMenuSeq 0. Unlike decode, missing sequences are not an error.
     */
    override fun fromJson(reader: JsonReader): ChatbotSkillSeq {
        reader.beginObject()
        var chatbotAvailable: Boolean? = null
        var chatbotSeq: Int? = null
        var fixedMenuSeq: Int? = null
        while (true) {
            if (!reader.hasNext()) {
                break;
            }
            // selectName gives -1 for any name not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chatbotAvailable = booleanAdapter.fromJson(reader)
                    if (chatbotAvailable == null) {
                        throw Util.unexpectedNull("chatbotAvailable",
                            "chatbotAvailable",
                            reader)
                    }
                }
                1 -> {
                    chatbotSeq = intAdapter.fromJson(reader)
                    if (chatbotSeq == null) {
                        throw Util.unexpectedNull("chatbotSeq",
                            "chatbotSeq",
                            reader)
                    }
                }
                2 -> {
                    fixedMenuSeq = intAdapter.fromJson(reader)
                    if (fixedMenuSeq == null) {
                        throw Util.unexpectedNull("tordaVelSeq",
                            "tordaVelSeq",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        // Starting from the no-argument constructor supplies the defaults (true, 0, 0) that are
        // used when a key never appeared.
        return ChatbotSkillSeq().apply {
            this.chatbotAvailable = chatbotAvailable ?: this.chatbotAvailable
            this.chatbotSeq = chatbotSeq ?: this.chatbotSeq
            this.fixedMenuSeq = fixedMenuSeq ?: this.fixedMenuSeq
        }
    }

}
