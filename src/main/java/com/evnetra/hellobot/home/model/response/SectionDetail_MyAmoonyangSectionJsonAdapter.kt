/*
 * Converts a MyAmoonyangSection to and from a JSON object with the keys section, title and data.
 * Each value goes through an adapter taken from the Moshi instance at construction. toJson writes
 * the three keys in a fixed order. fromJson reads them in any order, skips unknown keys and
 * requires section. When title or data is absent, fromJson builds the object through a reflective
 * constructor that takes a bit mask, so the class's own defaults fill the gaps; that constructor
 * is looked up once and cached in constructorRef.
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

class SectionDetail_MyAmoonyangSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionDetail.MyAmoonyangSection>() {
    /**
     * fromJson's branches match on these positions, 0 for section, 1 for title and 2 for data, so
     * reordering the names means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, AnnotationUtil.noAnnotations(),
        "section")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, AnnotationUtil.noAnnotations(), "title")

    private val nullableAmoonyangAdapter: JsonAdapter<NewHomeItem.Amoonyang?> =
        moshi.adapter(NewHomeItem.Amoonyang::class.java, AnnotationUtil.noAnnotations(), "data")

    /**
     * Shared between calls. If two threads race, both look the constructor up, and either stored
     * value works for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<SectionDetail.MyAmoonyangSection>? = null

    /**
     * All three keys are written, null title and data included, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: SectionDetail.MyAmoonyangSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("data")
        nullableAmoonyangAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 54 is the 21-character prefix, the 32-character type name and the
        // closing parenthesis.
        val text = StringBuilder(54).append("GeneratedJsonAdapter(").append("SectionDetail.MyAmoonyangSection").append(')').toString()
        return text
    }

    override fun fromJson(reader: JsonReader): SectionDetail.MyAmoonyangSection {
        reader.beginObject()
        var section: String? = null
        var title: String? = null
        var data: NewHomeItem.Amoonyang? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for section fails here at once, while a missing section
                // fails only after the whole object has been read.
                0 -> section = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("section", "section", reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when title is null, so an explicit null replaces the
                    // default instead of falling back to it.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullableAmoonyangAdapter.fromJson(reader)
                    // Worked value: with title and data both present, -1 loses bits 1 and 2 and
                    // becomes -7; with only title present, it becomes -3.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // The unknown name is consumed together with its value, which keeps the loop
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -7) {
            // Both optional keys arrived, so a plain constructor call is enough and no reflection
            // is needed.
            return if (section != null) {
                SectionDetail.MyAmoonyangSection(section, title, data)
            } else {
                val exception: JsonDataException = JsonExceptions.missingProperty("section", "section", reader)
                throw exception
            }
        }
        var localConstructor: Constructor<SectionDetail.MyAmoonyangSection>? = this.constructorRef
        val constructor: Constructor<SectionDetail.MyAmoonyangSection>
        if (localConstructor == null) {
            // The parameter list is the three declared types, then the Int mask, then the marker
            // type, which is the form Kotlin uses to apply default arguments.
            constructor = SectionDetail.MyAmoonyangSection::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, NewHomeItem.Amoonyang::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        } else {
            constructor = localConstructor
        }
        // Each set bit in mask0 makes the constructor use that parameter's declared default. With
        // mask0 at -3, data gets its default and title keeps the value read. null fills the marker
        // slot.
        val result: SectionDetail.MyAmoonyangSection = constructor.newInstance(
                if (section != null) {
                    section
                } else {
                    val exception: JsonDataException = JsonExceptions.missingProperty("section", "section", reader)
                    throw exception
                }, title, data, mask0, null)
        return result
    }
}
