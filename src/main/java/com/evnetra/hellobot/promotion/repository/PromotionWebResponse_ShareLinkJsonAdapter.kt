/*
 * Serializes ShareLink as an object with "action" and a nested "parameter", whose contents the
 * ShareParam adapter handles. During fromJson a mask tracks whether "action" was seen. When it
 * was, the regular constructor is called; otherwise a reflective constructor is fetched once,
 * cached, and told through the mask to supply the default action.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionWebResponse_ShareLinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionWebResponse.ShareLink>() {
    /**
     * Index 0 is "action" and index 1 is "parameter"; reordering these names would send values to
     * the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "parameter")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")

    private val shareParamAdapter: JsonAdapter<PromotionWebResponse.ShareLink.ShareParam> =
        moshi.adapter(PromotionWebResponse.ShareLink.ShareParam::class.java, emptySet(), "parameter")

    @Volatile
    private var constructorRef: Constructor<PromotionWebResponse.ShareLink>? = null

    override fun fromJson(reader: JsonReader): PromotionWebResponse.ShareLink {
        var action: String? = null
        var parameter: PromotionWebResponse.ShareLink.ShareParam? = null
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    // A JSON null for "action" throws here; only omitting the key triggers the
                    // default.
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    parameter = shareParamAdapter.fromJson(reader)
                    if (parameter == null) {
                        throw Util.unexpectedNull("parameter", "parameter", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"action":"a","parameter":{...}} clears bit 0, so mask0 equals 0xfffffffe and
        // the direct constructor runs. Without "action", mask0 stays -1.
        return if (mask0 == 0xfffffffe.toInt()) {
            // Every defaulted property was present, so the primary constructor can be used.
            PromotionWebResponse.ShareLink(
                action = action as String,
                parameter = parameter ?: throw Util.missingProperty("parameter", "parameter", reader))
        } else {
            // Otherwise the synthetic constructor fills in the default values.
            val localConstructor: Constructor<PromotionWebResponse.ShareLink> =
                this.constructorRef ?:
                    PromotionWebResponse.ShareLink::class.java.getDeclaredConstructor(String::class.java, PromotionWebResponse.ShareLink.ShareParam::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to default. "parameter" is still
            // required, and the final null is the marker argument.
            localConstructor.newInstance(action,
                parameter ?: throw Util.missingProperty("parameter", "parameter", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionWebResponse.ShareLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("parameter")
        shareParamAdapter.toJson(writer, value_.parameter)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("PromotionWebResponse.ShareLink").append(')')
        }
}
