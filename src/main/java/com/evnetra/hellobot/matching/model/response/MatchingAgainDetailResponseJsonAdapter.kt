/*
 * Moshi adapter for MatchingAgainDetailResponse whose main task is the optional price field.
 * fromJson reads names through the options table and clears a bit in mask0 when price appears. It
 * then chooses how to build the result: the plain constructor if price was present, or the Kotlin
 * synthetic defaults constructor if it was not. That constructor is looked up once by reflection
 * and cached in constructorRef. toJson writes all four fields, price included, under their JSON
 * names.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchingAgainDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchingAgainDetailResponse>() {
    /**
     * selectName returns the position in this list: 0 title, 1 description, 2 button, 3 price, and
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "button", "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<MatchingAgainDetailResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MatchingAgainDetailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MatchingAgainDetailResponse {
        // Each set bit in mask0 marks a parameter that still needs its default. All bits start
        // set, and only bit 3 (value 8, for price, the fourth parameter) is ever cleared.
        var mask0 = -1
        var title: String? = null
        var description: String? = null
        var buttonTitle: String? = null
        // Starts at 0 so the defaults constructor always receives a non-null Int. That constructor
        // ignores the value while bit 3 of the mask stays set.
        var price: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> buttonTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buttonTitle", "button", reader)
                3 -> {
                    price = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                    // Example: -1 and 8.inv() gives -9, which is exactly 8.inv(), the value tested
                    // below.
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when price was read, so every parameter with a default has a value and
        // the plain constructor works. Missing strings throw missingProperty on either path.
        if (mask0 == 8.inv()) {
            return MatchingAgainDetailResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                buttonTitle = buttonTitle ?: throw Util.missingProperty("buttonTitle", "button", reader),
                price = price!!
            )
        } else {
            // The defaults constructor fills in the price when it was absent from the JSON.
            val localConstructor: Constructor<MatchingAgainDetailResponse> =
                this.constructorRef ?: MatchingAgainDetailResponse::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the synthetic signature: the three strings, then price, then the
            // mask that names which parameters take their defaults, then null for the
            // DefaultConstructorMarker.
            val result: MatchingAgainDetailResponse = localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                buttonTitle ?: throw Util.missingProperty("buttonTitle", "button", reader),
                price,
                mask0,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, response: MatchingAgainDetailResponse?) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("description")
        stringAdapter.toJson(writer, response.description)
        writer.name("button")
        stringAdapter.toJson(writer, response.buttonTitle)
        // price is always written, even when it held its default of 0.
        writer.name("price")
        intAdapter.toJson(writer, response.price)
        writer.endObject()
    }
}
