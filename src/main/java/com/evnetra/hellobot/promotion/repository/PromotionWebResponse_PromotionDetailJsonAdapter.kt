/*
 * Converts PromotionDetail to and from a JSON object with keys "action" and "parameter", handing
 * the nested parameter object to the PromotionParam adapter from the same Moshi instance. fromJson
 * accepts the keys in any order and records in a bit mask which defaulted properties appeared. It
 * then builds the object directly, or through a cached constructor that fills in defaults for the
 * rest.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionWebResponse_PromotionDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionWebResponse.PromotionDetail>() {
    /**
     * Position matters: selectName returns 0 for "action" and 1 for "parameter", which matches the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "parameter")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")

    private val promotionParamAdapter: JsonAdapter<PromotionWebResponse.PromotionDetail.PromotionParam> =
        moshi.adapter(PromotionWebResponse.PromotionDetail.PromotionParam::class.java, emptySet(),
            "parameter")

    @Volatile
    private var constructorRef: Constructor<PromotionWebResponse.PromotionDetail>? = null

    override fun fromJson(reader: JsonReader): PromotionWebResponse.PromotionDetail {
        var action: String? = null
        var parameter: PromotionWebResponse.PromotionDetail.PromotionParam? = null
        // All bits start set, and reading "action" clears bit 0, so -1 becomes 0xfffffffe.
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
                    // An explicit JSON null is rejected here rather than replaced by the default.
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    parameter = promotionParamAdapter.fromJson(reader)
                    if (parameter == null) {
                        throw Util.unexpectedNull("parameter", "parameter", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"parameter":{"url":"x"}} leaves mask0 at -1, so the else branch passes action
        // as null with bit 0 set, and the constructor uses the default action.
        return if (mask0 == 0xfffffffe.toInt()) {
            // Every defaulted property was present, so the primary constructor can be used.
            PromotionWebResponse.PromotionDetail(
                action = action as String,
                parameter = parameter ?: throw Util.missingProperty("parameter", "parameter", reader))
        } else {
            // Otherwise the synthetic constructor fills in the default values.
            val localConstructor: Constructor<PromotionWebResponse.PromotionDetail> =
                this.constructorRef ?:
                    PromotionWebResponse.PromotionDetail::class.java.getDeclaredConstructor(String::class.java, PromotionWebResponse.PromotionDetail.PromotionParam::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // "parameter" has no default, so its absence throws in either branch. The trailing
            // null fills the marker parameter.
            localConstructor.newInstance(action,
                parameter ?: throw Util.missingProperty("parameter", "parameter", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionWebResponse.PromotionDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("parameter")
        promotionParamAdapter.toJson(writer, value_.parameter)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("PromotionWebResponse.PromotionDetail").append(')')
        }
}
