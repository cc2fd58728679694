/*
 * Maps a PackageProductSection to and from a JSON object with the keys section, title and data,
 * using adapters resolved from Moshi when the adapter is built. Writing always emits all three
 * keys in order. Reading takes them in any order, skips unrecognised names and requires a non-null
 * section. A mask tracks which of title and data appeared. With both present, a direct constructor
 * call builds the result. Otherwise the mask goes to a reflected constructor, cached in
 * constructorRef after the first lookup, so missing fields take the class defaults.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.NewHomeItem
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor
import util.AnnotationUtil

class SectionDetail_PackageProductSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionDetail.PackageProductSection>() {
    /**
     * fromJson's when branches 0, 1 and 2 depend on this exact name order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, AnnotationUtil.noAnnotations(),
        "section")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, AnnotationUtil.noAnnotations(), "title")

    private val nullablePackageProductAdapter: JsonAdapter<NewHomeItem.PackageProduct?> =
        moshi.adapter(NewHomeItem.PackageProduct::class.java, AnnotationUtil.noAnnotations(), "data")

    /**
     * Set on the first read that misses a key. Concurrent first calls may each do the lookup; any
     * stored value is equivalent for later use.
     */
    @Volatile
    private var constructorRef: Constructor<SectionDetail.PackageProductSection>? = null

    /**
     * The output always has the three keys in options order, and nulls are passed through to the
     * nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: SectionDetail.PackageProductSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("data")
        nullablePackageProductAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 57 equals the 21-character prefix, the 35-character type name and the closing
        // parenthesis.
        val text = StringBuilder(57).append("GeneratedJsonAdapter(").append("SectionDetail.PackageProductSection").append(')').toString()
        return text
    }

    override fun fromJson(reader: JsonReader): SectionDetail.PackageProductSection {
        reader.beginObject()
        var section: String? = null
        var title: String? = null
        var data: NewHomeItem.PackageProduct? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null section value throws here during the loop. A missing section key throws
                // only after endObject.
                0 -> section = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("section", "section", reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Present-with-null still clears the bit, so the built object gets null
                    // instead of the default title.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullablePackageProductAdapter.fromJson(reader)
                    // Worked mask: -1 with bit 1 cleared is -3, with bit 2 cleared is -5, and with
                    // both cleared is -7, the value checked below.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Skipping the name and then its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -7) {
            // Reached only when both optional keys were seen, so no default needs applying.
            return if (section != null) {
                SectionDetail.PackageProductSection(section, title, data)
            } else {
                val exception: JsonDataException = JsonExceptions.missingProperty("section", "section", reader)
                throw exception
            }
        }
        var localConstructor: Constructor<SectionDetail.PackageProductSection>? = this.constructorRef
        val constructor: Constructor<SectionDetail.PackageProductSection>
        if (localConstructor == null) {
            // The lookup adds an Int mask and a marker type after the three declared parameters,
            // the form Kotlin gives constructors with default arguments.
            constructor = SectionDetail.PackageProductSection::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, NewHomeItem.PackageProduct::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        } else {
            constructor = localConstructor
        }
        // Bits still set in mask0 make the constructor use the declared default for that position.
        // For example, -3 keeps the title read but defaults data. The marker argument is null.
        val result: SectionDetail.PackageProductSection = constructor.newInstance(
                if (section != null) {
                    section
                } else {
                    val exception: JsonDataException = JsonExceptions.missingProperty("section", "section", reader)
                    throw exception
                }, title, data, mask0, null)
        return result
    }
}
