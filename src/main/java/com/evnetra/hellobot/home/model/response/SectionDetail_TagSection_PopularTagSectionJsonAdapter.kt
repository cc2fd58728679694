/*
 * Reads and writes SectionDetail.TagSection.PopularTagSection as a JSON object with keys
 * "section", "title" and "data", using String and PopularTagSkill adapters fetched from Moshi once
 * per adapter instance. Decoding collects the three values, then chooses between the direct
 * constructor and a reflective one that receives a presence mask. The reflective constructor is
 * looked up on first need and kept in constructorRef for later calls.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.NewHomeItem
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor
import util.AnnotationUtil

public class SectionDetail_TagSection_PopularTagSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionDetail.TagSection.PopularTagSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      AnnotationUtil.emptyAnnotations(), "section")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationUtil.emptyAnnotations(), "title")

  private val nullablePopularTagSkillAdapter: JsonAdapter<NewHomeItem.TagSkill.PopularTagSkill?> =
      moshi.adapter(NewHomeItem.TagSkill.PopularTagSkill::class.java, AnnotationUtil.emptyAnnotations(), "data")

  /**
   * Capacity 64 equals the output length: 21 for the prefix, 42 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SectionDetail.TagSection.PopularTagSection").append(')')
       }

  /**
   * Volatile, so a constructor stored by one thread is seen by others, which then skip the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SectionDetail.TagSection.PopularTagSection>? = null

  public override fun fromJson(reader: JsonReader): SectionDetail.TagSection.PopularTagSection {
    reader.beginObject()
    var section_0: String? = null
    var title_1: String? = null
    var data_2: NewHomeItem.TagSkill.PopularTagSkill? = null
    // Bit 1 tracks title and bit 2 tracks data; each starts set and is cleared when its key is
    // read. Section has no bit because its absence always throws.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          section_0 = stringAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("section", "section", reader)
        }
        1 -> {
          title_1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data_2 = nullablePopularTagSkillAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed along with their whole value, nested objects included,
          // so the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff9.toInt()) {
      return SectionDetail.TagSection.PopularTagSection(
        section = section_0 ?: throw JsonExceptions.missingProperty("section", "section", reader),
        title = title_1,
        data = data_2
      )
    }
    val localConstructor = this.constructorRef ?:
        SectionDetail.TagSection.PopularTagSection::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, NewHomeItem.TagSkill.PopularTagSkill::class.java, Int::class.javaPrimitiveType,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).apply {
      this@SectionDetail_TagSection_PopularTagSectionJsonAdapter.constructorRef = this
    }
    // Section is checked again because the loop may have ended without ever seeing that key.
    return localConstructor.newInstance(
        section_0 ?: throw JsonExceptions.missingProperty("section", "section", reader),
        title_1,
        data_2,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SectionDetail.TagSection.PopularTagSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("section")
    stringAdapter.toJson(writer, value_.section)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("data")
    nullablePopularTagSkillAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
