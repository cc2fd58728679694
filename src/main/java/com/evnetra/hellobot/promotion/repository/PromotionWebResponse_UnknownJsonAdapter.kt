/*
 * Reads and writes Unknown as a JSON object holding just "action", and ignores every other key
 * when reading. Because "action" has a default, fromJson uses a one-bit mask to choose between the
 * plain constructor and a cached reflective one that lets Unknown supply the default.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionWebResponse_UnknownJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionWebResponse.Unknown>() {
    /**
     * Only "action" is recognized; every other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<PromotionWebResponse.Unknown>? = null

    override fun fromJson(reader: JsonReader): PromotionWebResponse.Unknown {
        var action: String? = null
        // Bit 0 stands for "action", and -1 means nothing has been seen yet.
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    // Null is not treated as absent: {"action":null} throws instead of producing
                    // the default.
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        // Example: {} or {"x":1} leaves mask0 at -1, so the else branch runs with action null and
        // the default fills it in.
        return if (mask0 == 0xfffffffe.toInt()) {
            // Every defaulted property was present, so the primary constructor can be used.
            PromotionWebResponse.Unknown(
                action = action as String)
        } else {
            // Otherwise the synthetic constructor fills in the default values.
            val localConstructor: Constructor<PromotionWebResponse.Unknown> =
                this.constructorRef ?:
                    PromotionWebResponse.Unknown::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // These arguments match the looked-up signature: the String, the Int mask and a null
            // marker.
            localConstructor.newInstance(action, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionWebResponse.Unknown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    /**
     * Capacity 50 equals the output length: 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PromotionWebResponse.Unknown").append(')')
        }
}
