/*
 * Converts ChatRoomData to and from JSON with Moshi, handing each value to a per-type adapter
 * built once. Reading matches keys against a prebuilt option table, skips unknown ones, and clears
 * one bitmask bit for each defaulted property it finds. If all four defaulted properties appear,
 * the plain constructor runs. Otherwise the synthetic defaults constructor is looked up by
 * reflection, cached, and given the mask so absent properties keep their declared defaults.
 * Writing always emits all five keys.
 */
package com.evnetra.hellobot.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class ChatRoomDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRoomData>() {
    /**
     * Key order fixes the selectName indexes below, 0 to 4; lastChatTime is the JSON name for
     * lastChatTimeStamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq",
            "chatbotSeq", "lastChatTime", "isBadge", "lastMessage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "seq")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "lastChatTimeStamp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isBadge")

    /**
     * Its result is stored without a null check, so lastMessage is the only property that accepts
     * a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "lastMessage")

    /**
     * Set on the first read that needs defaults; two first reads on different threads may both
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChatRoomData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "ChatRoomData" + ')'

    override fun fromJson(reader: JsonReader): ChatRoomData {
        var seq: Int? = 0
        var chatbotSeq: Int? = null
        var lastChatTimeStamp: Long? = 0L
        var isBadge: Boolean? = false
        var lastMessage: String? = null

        // A set bit marks a parameter as absent, and the bit index follows the constructor
        // parameter position; only bits 0, 2, 3 and 4 are ever cleared.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    seq = intAdapter.fromJson(reader)
                    if (seq == null) {
                        throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                    }

                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                // chatbotSeq has no default, so it clears no bit (its position would be bit 1);
                // its absence is caught after the loop.
                1 -> chatbotSeq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
                2 -> {
                    lastChatTimeStamp = longAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("lastChatTimeStamp", "lastChatTime", reader)

                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                3 -> {
                    isBadge = booleanAdapter.fromJson(reader)
                    if (isBadge == null) {
                        throw JsonExceptions.unexpectedNull("isBadge", "isBadge", reader)
                    }

                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    lastMessage = nullableStringAdapter.fromJson(reader)

                    mask1 = mask1 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe2 is -1 with bits 0, 2, 3 and 4 cleared (1+4+8+16 = 0x1d taken off), so it
        // matches only when every defaulted key was read.
        if (mask1 == 0xffffffe2.toInt()) {
            // All parameters with defaults are set.

            return ChatRoomData(seq = seq!!,
                    chatbotSeq = chatbotSeq ?: throw JsonExceptions.missingProperty("chatbotSeq", "chatbotSeq", reader),
                    lastChatTimeStamp = lastChatTimeStamp!!,
                    isBadge = isBadge!!,
                    lastMessage = lastMessage)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChatRoomData> = this.constructorRef ?:
                ChatRoomData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, JSON with only seq and chatbotSeq leaves the mask at 0xfffffffe, so
            // lastChatTimeStamp, isBadge and lastMessage take their declared defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(seq, chatbotSeq ?: throw JsonExceptions.missingProperty("chatbotSeq", "chatbotSeq", reader),
                    lastChatTimeStamp, isBadge, lastMessage, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoomData?) {
        // Null is rejected here rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("chatbotSeq")
        intAdapter.toJson(writer, value_.chatbotSeq)
        writer.name("lastChatTime")
        longAdapter.toJson(writer, value_.lastChatTimeStamp)
        writer.name("isBadge")
        booleanAdapter.toJson(writer, value_.isBadge)
        writer.name("lastMessage")
        nullableStringAdapter.toJson(writer, value_.lastMessage)
        writer.endObject()
    }
}
