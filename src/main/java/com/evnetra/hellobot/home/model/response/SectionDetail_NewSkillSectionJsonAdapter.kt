/*
 * Reads and writes a NewSkillSection as a JSON object with the keys section, title and data, using
 * one Moshi adapter per value type. toJson always emits the keys in the same order. fromJson
 * accepts them in any order, ignores extra keys and fails without a non-null section. If title or
 * data did not appear, the object is created through a reflected constructor that takes a presence
 * mask, so the class defaults apply; that lookup happens on first need and is cached in
 * constructorRef.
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

class SectionDetail_NewSkillSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionDetail.NewSkillSection>() {
    /**
     * The branch numbers in fromJson come from these positions: section is 0, title is 1, data is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, AnnotationUtil.noAnnotations(),
        "section")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, AnnotationUtil.noAnnotations(), "title")

    private val nullableNewSkillAdapter: JsonAdapter<NewHomeItem.NewSkill?> =
        moshi.adapter(NewHomeItem.NewSkill::class.java, AnnotationUtil.noAnnotations(), "data")

    /**
     * Written on first use and read on later calls. A race only repeats the lookup, and either
     * result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<SectionDetail.NewSkillSection>? = null

    /**
     * The key order here matches options. Null title and data are handed to their adapters rather
     * than left out.
     */
    override fun toJson(writer: JsonWriter, value_: SectionDetail.NewSkillSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("data")
        nullableNewSkillAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is 21 characters of prefix plus 29 of type name plus one parenthesis.
        val text = StringBuilder(51).append("GeneratedJsonAdapter(").append("SectionDetail.NewSkillSection").append(')').toString()
        return text
    }

    override fun fromJson(reader: JsonReader): SectionDetail.NewSkillSection {
        reader.beginObject()
        var section: String? = null
        var title: String? = null
        var data: NewHomeItem.NewSkill? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present-but-null section is rejected immediately. An absent one is only
                // detected after the object ends.
                0 -> section = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("section", "section", reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit for a null value means a JSON null overrides the default
                    // rather than falling back to it.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullableNewSkillAdapter.fromJson(reader)
                    // Example: {"section":"a","data":{}} clears only bit 2, leaving -5; adding
                    // title as well gives -7.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would land on the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -7) {
            // The mask shows title and data were both read, so the ordinary constructor can take
            // all three directly.
            return if (section != null) {
                SectionDetail.NewSkillSection(section, title, data)
            } else {
                val exception: JsonDataException = JsonExceptions.missingProperty("section", "section", reader)
                throw exception
            }
        }
        var localConstructor: Constructor<SectionDetail.NewSkillSection>? = this.constructorRef
        val constructor: Constructor<SectionDetail.NewSkillSection>
        if (localConstructor == null) {
            // The constructor is looked up by the declared parameter types plus a trailing Int and
            // marker type, the form Kotlin uses when arguments have defaults.
            constructor = SectionDetail.NewSkillSection::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, NewHomeItem.NewSkill::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        } else {
            constructor = localConstructor
        }
        // The constructor swaps in defaults for parameters whose bits are still set. With mask0 at
        // -5, title gets its default. null is passed for the marker argument.
        val result: SectionDetail.NewSkillSection = constructor.newInstance(
                if (section != null) {
                    section
                } else {
                    val exception: JsonDataException = JsonExceptions.missingProperty("section", "section", reader)
                    throw exception
                }, title, data, mask0, null)
        return result
    }
}
