/*
 * Converts AiProfileDetailImage to and from JSON objects with the keys `url`, `title` and
 * `selected`. `fromJson` matches each key by its index in `options`, throws if `url` or `title` is
 * null or absent, and records in a bitmask whether `selected` appeared. When `selected` appeared,
 * it calls the plain constructor; otherwise it calls a defaults-filling constructor, found by
 * reflection and cached. `toJson` writes all three fields.
 */
package com.evnetra.hellobot.aiprofile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonExceptions

class AiProfileDetailImageJsonAdapter(moshi: Moshi) : JsonAdapter<AiProfileDetailImage>() {
    /**
     * The indexes 0, 1 and 2 here are the cases matched in `fromJson`, and `selectName` returns -1
     * for any other key.
     */
    private val options = JsonReader.Options.of("url", "title", "selected")

    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf<Annotation>(), "url")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, setOf<Annotation>(), "selected")

    /**
     * Volatile, so a constructor cached by one thread is seen by others, and the reflective lookup
     * is skipped after the first time.
     */
    @Volatile
    private var constructorRef: Constructor<AiProfileDetailImage>? = null

    public override fun toString(): String {
        val s = StringBuilder(42).append("GeneratedJsonAdapter(").append("AiProfileDetailImage").append(')').toString()
        return s
    }

    public override fun fromJson(reader: JsonReader): AiProfileDetailImage {
        reader.beginObject()
        var url: String? = null
        var title: String? = null
        var selected: Boolean = false
        // All bits start set; bit value 4 stands for `selected`, and clearing it turns -1 into -5.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key leaves the local variable
                // null and throws `missingProperty` after the loop.
                0 -> url = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("url", "url", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title", reader)
                2 -> {
                    selected = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("selected", "selected", reader)
                    // Clear the bit of "selected" so its default is not applied
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means `selected` was read, so the plain constructor applies; for
        // `{"url":"a","title":"b"}`, mask stays -1 and the defaults constructor gives `selected`
        // false.
        if (mask == -5) {
            return AiProfileDetailImage(url ?: throw JsonExceptions.missingProperty("url", "url", reader),
                    title ?: throw JsonExceptions.missingProperty("title", "title", reader),
                    selected
            )
        }
        // Some properties were absent: use the constructor that fills in defaults by mask
        val localConstructor = this.constructorRef ?: AiProfileDetailImage::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            url ?: throw JsonExceptions.missingProperty("url", "url", reader),
            title ?: throw JsonExceptions.missingProperty("title", "title", reader),
            selected,
            mask,
            null
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: AiProfileDetailImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }
}
