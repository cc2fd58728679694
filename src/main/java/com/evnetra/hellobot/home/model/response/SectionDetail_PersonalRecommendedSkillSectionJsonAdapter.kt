/*
 * Turns a PersonalRecommendedSkillSection into a JSON object with the keys section, title and
 * data, and back, through three value adapters obtained from Moshi. toJson writes a fixed key
 * order. fromJson walks the object, matching names against options, discarding unknown ones and
 * insisting on a non-null section. It records in mask0 which of title and data were present. A
 * complete object goes straight to the constructor. A partial one goes through a reflected
 * constructor that takes the mask and applies the class's defaults; that constructor is cached in
 * constructorRef once found.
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

class SectionDetail_PersonalRecommendedSkillSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionDetail.PersonalRecommendedSkillSection>() {
    /**
     * The position of each name here is the branch number used in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, AnnotationUtil.noAnnotations(),
        "section")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, AnnotationUtil.noAnnotations(), "title")

    private val nullablePersonalRecommendedSkillAdapter: JsonAdapter<NewHomeItem.PersonalRecommendedSkill?> =
        moshi.adapter(NewHomeItem.PersonalRecommendedSkill::class.java, AnnotationUtil.noAnnotations(), "data")

    /**
     * A race between first calls only duplicates the reflective lookup, and whichever constructor
     * is stored serves later reads.
     */
    @Volatile
    private var constructorRef: Constructor<SectionDetail.PersonalRecommendedSkillSection>? = null

    /**
     * Keys are written in the same order options lists them, including title and data when they
     * are null.
     */
    override fun toJson(writer: JsonWriter, value_: SectionDetail.PersonalRecommendedSkillSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("data")
        nullablePersonalRecommendedSkillAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 67 is 21 characters of prefix, 45 of type name and the closing parenthesis.
        val text = StringBuilder(67).append("GeneratedJsonAdapter(").append("SectionDetail.PersonalRecommendedSkillSection").append(')').toString()
        return text
    }

    override fun fromJson(reader: JsonReader): SectionDetail.PersonalRecommendedSkillSection {
        reader.beginObject()
        var section: String? = null
        var title: String? = null
        var data: NewHomeItem.PersonalRecommendedSkill? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for section throws right away. An absent section is caught only
                // once the object has been fully read.
                0 -> section = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("section", "section", reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Because the bit clears even for a null value, an explicit JSON null
                    // overrides the default title.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullablePersonalRecommendedSkillAdapter.fromJson(reader)
                    // Example: an object with section and title only ends with mask0 at -3, while
                    // one with all three keys reaches -7.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Without skipping the value as well, the next loop pass would read the
                    // unknown value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -7) {
            // The ordinary constructor suffices because neither optional key was missing.
            return if (section != null) {
                SectionDetail.PersonalRecommendedSkillSection(section, title, data)
            } else {
                val exception: JsonDataException = JsonExceptions.missingProperty("section", "section", reader)
                throw exception
            }
        }
        var localConstructor: Constructor<SectionDetail.PersonalRecommendedSkillSection>? =
            this.constructorRef
        val constructor: Constructor<SectionDetail.PersonalRecommendedSkillSection>
        if (localConstructor == null) {
            // The signature is the three declared parameter types followed by an Int mask and a
            // marker type, the form Kotlin uses to fill in default arguments.
            constructor =
                    SectionDetail.PersonalRecommendedSkillSection::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, NewHomeItem.PersonalRecommendedSkill::class.java,
                        Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        } else {
            constructor = localConstructor
        }
        // Any bit left set in mask0 makes the constructor use that parameter's default. With -5,
        // title falls back to its default while data keeps the value read. The marker slot gets
        // null.
        val result: SectionDetail.PersonalRecommendedSkillSection = constructor.newInstance(
                if (section != null) {
                    section
                } else {
                    val exception: JsonDataException = JsonExceptions.missingProperty("section", "section", reader)
                    throw exception
                }, title, data, mask0, null)
        return result
    }
}
