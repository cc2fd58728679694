/*
 * Converts SkillHistoryData to and from JSON with Moshi, and one Int adapter is shared by
 * chatbotSeq and fixedMenuSeq. Reading skips unknown keys, rejects explicit nulls, and tracks in a
 * bitmask whether progress, the only defaulted property, appeared. Any missing required key raises
 * missingProperty once the object ends. When progress is present the constructor is called
 * directly. Otherwise a cached synthetic defaults constructor, found by reflection, supplies 0.0.
 */
package com.evnetra.hellobot.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class SkillHistoryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkillHistoryData>() {
    /**
     * Index order for selectName: 0 isUsable, 1 chatbotSeq, 2 tordaVelSeq, which is read into
     * fixedMenuSeq, and 3 progress.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isUsable", "chatbotSeq",
            "tordaVelSeq", "progress")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isUsable")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "chatbotSeq")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "progress")

    @Volatile
    private var constructorRef: Constructor<SkillHistoryData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "SkillHistoryData" + ')'

    override fun fromJson(reader: JsonReader): SkillHistoryData {
        // Required properties start null so a missing key can be detected after the loop; progress
        // starts at its default.
        var isUsable: Boolean? = null
        var chatbotSeq: Int? = null
        var fixedMenuSeq: Int? = null
        var progress: Double? = 0.0

        // Only bit 3, the parameter position of progress, is ever cleared; the other bits stay set
        // because those parameters have no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isUsable = booleanAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("isUsable", "isUsable", reader)
                1 -> chatbotSeq = intAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
                // Errors name the JSON key tordaVelSeq rather than fixedMenuSeq.
                2 -> fixedMenuSeq = intAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("tordaVelSeq", "tordaVelSeq", reader)
                3 -> {
                    progress = doubleAdapter.fromJson(reader)
                    if (progress == null) {
                        throw JsonExceptions.unexpectedNull("progress", "progress", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff7 is -1 with bit 3 (value 8) cleared, which means progress was read.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set.
            return SkillHistoryData(
                    isUsable = isUsable ?: throw JsonExceptions.missingProperty("isUsable", "isUsable", reader),
                    chatbotSeq = chatbotSeq ?: throw JsonExceptions.missingProperty("chatbotSeq", "chatbotSeq", reader),
                    fixedMenuSeq = fixedMenuSeq ?: throw JsonExceptions.missingProperty("tordaVelSeq", "tordaVelSeq", reader),
                    progress = progress!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SkillHistoryData> = this.constructorRef ?:
                SkillHistoryData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, isUsable, chatbotSeq and tordaVelSeq without progress leave the mask at
            // -1, so progress becomes 0.0; required keys are checked before construction, and the
            // final null fills the marker parameter.
            return localConstructor.newInstance(isUsable ?: throw JsonExceptions.missingProperty("isUsable", "isUsable", reader),
                    chatbotSeq ?: throw JsonExceptions.missingProperty("chatbotSeq", "chatbotSeq", reader), fixedMenuSeq ?: throw JsonExceptions.missingProperty("tordaVelSeq", "tordaVelSeq", reader),
                    progress, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkillHistoryData?) {
        // Null is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isUsable")
        booleanAdapter.toJson(writer, value_.isUsable)
        writer.name("chatbotSeq")
        intAdapter.toJson(writer, value_.chatbotSeq)
        // Uses the same key as fromJson, so the written output reads back into fixedMenuSeq.
        writer.name("tordaVelSeq")
        intAdapter.toJson(writer, value_.fixedMenuSeq)
        writer.name("progress")
        doubleAdapter.toJson(writer, value_.progress)
        writer.endObject()
    }
}
