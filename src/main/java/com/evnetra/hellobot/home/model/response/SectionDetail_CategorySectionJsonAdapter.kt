/*
 * Moshi adapter for SectionDetail.CategorySection that reads and writes an object with a required
 * section string and optional title and data values. fromJson makes one pass over the keys and
 * skips unknown ones. A mask records which optional keys appeared. Once the object closes, that
 * mask picks between a direct constructor call and the reflective default-argument constructor,
 * cached in constructorRef.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.NewHomeItem
import jsonutil.JsonExceptions
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.lang.reflect.Constructor

class SectionDetail_CategorySectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionDetail.CategorySection>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "section",
        "title",
        "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "section"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nullableCategoryAdapter: JsonAdapter<NewHomeItem.Category?> =
        moshi.adapter(
            NewHomeItem.Category::class.java,
            emptySet(),
            "data"
        )

    @Volatile
    private var constructorRef: Constructor<SectionDetail.CategorySection>? = null

    /**
     * 51 is 21 for the prefix, 29 for SectionDetail.CategorySection and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SectionDetail.CategorySection").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionDetail.CategorySection {
        var section: String? = null
        var title: String? = null
        var `data`: NewHomeItem.Category? = null
        // Bits still set in mask0 mark parameters that take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // section rejects JSON null outright, unlike title and data, whose nullable
                // adapters pass null through.
                0 -> section = stringAdapter.fromJson(reader) ?: throw unexpectedNull("section",
                    "section", reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the position of title; bit 0 belongs to section and
                    // is never cleared, because section has no default here.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    `data` = nullableCategoryAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the position of data.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, which happens only when both the title and
        // data keys appeared. With just title present, mask0 is 0xFFFFFFFD, and the reflective
        // path defaults data.
        if (mask0 == 0xFFFFFFF9.toInt()) {
            return SectionDetail.CategorySection(
                section = section ?: throw missingProperty("section", "section", reader),
                title = title,
                `data` = `data`
            )
        } else {
        	// The constructor looked up takes the three field types, then the int mask and the
        	// marker type; it is stored so the lookup runs once.
        	val localConstructor: Constructor<SectionDetail.CategorySection> = this.constructorRef ?: SectionDetail.CategorySection::class.java.getDeclaredConstructor(String::class.java, String::class.java, NewHomeItem.Category::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                section ?: throw missingProperty("section", "section", reader),
                title,
                `data`,
                mask0,
                null
            ) 
        }
    }

    /**
     * All three keys are written every time; title and data go through nullable adapters, so null
     * values are passed along here rather than omitted.
     */
    override fun toJson(writer: JsonWriter, value_: SectionDetail.CategorySection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("data")
        nullableCategoryAdapter.toJson(writer, value_.`data`)
        writer.endObject()
    }
}
