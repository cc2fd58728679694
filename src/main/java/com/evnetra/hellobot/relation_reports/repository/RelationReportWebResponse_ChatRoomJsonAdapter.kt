/*
 * Converts RelationReportWebResponse.ChatRoom to and from JSON objects with an action string and a
 * nested parameter object. fromJson reads both keys and hands the parameter to the ChatRoomParam
 * adapter from Moshi. Only action is tracked in the bit mask, because parameter has no default.
 * With action present it calls the ordinary constructor; otherwise it uses the cached reflective
 * defaults constructor, which fills in the GO_CHATROOM tag. On both paths a missing parameter
 * throws missingProperty before any object is built.
 */
package com.evnetra.hellobot.relation_reports.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for ChatRoom; "action" is optional and falls back to the Kotlin default, while
 * "parameter" is required.
 */
class RelationReportWebResponse_ChatRoomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelationReportWebResponse.ChatRoom>() {
    /**
     * This order fixes selectName's results: 0 for action and 1 for parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "parameter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "action")

    private val chatRoomParamAdapter: JsonAdapter<RelationReportWebResponse.ChatRoom.ChatRoomParam>
            = moshi.adapter(RelationReportWebResponse.ChatRoom.ChatRoomParam::class.java,
        emptySet(), "parameter")

    /**
     * The default-arguments constructor is looked up by reflection once and cached; volatile lets
     * other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<RelationReportWebResponse.ChatRoom>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RelationReportWebResponse.ChatRoom").append(')')
    }

    override fun fromJson(reader: JsonReader): RelationReportWebResponse.ChatRoom {
        // Stays null when absent, and the reflective path then receives null with bit 0 set and
        // substitutes the default tag.
        var action: String? = null
        var parameter: RelationReportWebResponse.ChatRoom.ChatRoomParam? = null
        // Bit 0 set means "action" was absent and its default must be used; -1 starts with every
        // bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped so extra fields from the page do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null action is rejected rather than treated as absent.
                    action = stringAdapter.fromJson(reader) ?:
                    throw JsonExceptions.unexpectedNull(
                        "action", "action", reader)
                    // Clearing bit 0 marks "action" as supplied, so the plain constructor can be
                    // used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // parameter has no mask bit because there is no default to fall back on, and its
                // presence is checked only at construction.
                1 -> {
                    parameter = chatRoomParamAdapter.fromJson(reader) ?:
                    throw JsonExceptions.unexpectedNull(
                        "parameter", "parameter", reader)
                }
            }
        }
        reader.endObject()
        // When every defaulted field was read, the normal constructor is called without
        // reflection.
        return if (mask0 == 0xfffffffe.toInt()) {
            // action is non-null on this path because bit 0 is cleared only after a non-null read,
            // so the cast succeeds.
            RelationReportWebResponse.ChatRoom(
                action = action as String,
                parameter = parameter ?: throw JsonExceptions.missingProperty("parameter",
                    "parameter", reader)
            )
        } else {
            // Otherwise the synthetic constructor takes the mask and a DefaultConstructorMarker,
            // and applies the default for each set bit.
            val localConstructor: Constructor<RelationReportWebResponse.ChatRoom> =
                this.constructorRef ?:
                RelationReportWebResponse.ChatRoom::class.java.getDeclaredConstructor(String::class.java,
                    RelationReportWebResponse.ChatRoom.ChatRoomParam::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Example: {"parameter":{"chatbotSeq":1,"skillSeq":2}} leaves mask0 at -1, so this
            // call passes a null action and the constructor uses goChatRoomPage.
            localConstructor.newInstance(
                action,
                parameter ?:
                throw JsonExceptions.missingProperty("parameter", "parameter", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Both fields are always written, including action, even when it still holds its default.
     */
    override fun toJson(writer: JsonWriter, value: RelationReportWebResponse.ChatRoom?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("parameter")
        // Uses the same ChatRoomParam adapter that reads the object, so the nested object
        // round-trips with both ids.
        chatRoomParamAdapter.toJson(writer, value.parameter)
        writer.endObject()
    }
}
