/*
 * Converts SectionDetail.TagSection.RecommendedTagSection to and from a JSON object holding
 * "section", "title" and "data". fromJson demands a non-null section string, lets title and data
 * be null or missing, and skips other keys. toJson rejects a null value and otherwise writes the
 * three keys in that order. The constructor used for decoding depends on which optional keys
 * appeared, as recorded in mask0.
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

public class SectionDetail_TagSection_RecommendedTagSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionDetail.TagSection.RecommendedTagSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      AnnotationUtil.emptyAnnotations(), "section")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationUtil.emptyAnnotations(), "title")

  /**
   * Data values are decoded and encoded entirely by the RecommendedTagSkill adapter that Moshi
   * supplies.
   */
  private val nullableRecommendedTagSkillAdapter: JsonAdapter<NewHomeItem.TagSkill.RecommendedTagSkill?>
      = moshi.adapter(NewHomeItem.TagSkill.RecommendedTagSkill::class.java, AnnotationUtil.emptyAnnotations(), "data")

  /**
   * Capacity 68: 21 characters of prefix, 46 of class name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("SectionDetail.TagSection.RecommendedTagSection").append(')')
       }

  @Volatile
  private var constructorRef: Constructor<SectionDetail.TagSection.RecommendedTagSection>? = null

  public override
      fun fromJson(reader: JsonReader): SectionDetail.TagSection.RecommendedTagSection {
    reader.beginObject()
    var section_0: String? = null
    var title_1: String? = null
    var data_2: NewHomeItem.TagSkill.RecommendedTagSkill? = null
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
          data_2 = nullableRecommendedTagSkillAdapter.fromJson(reader)
          // Clearing bit 2 (0xfffffffb) marks data as supplied even when its JSON value was null,
          // so an explicit null overrides any default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 has only bits 1 and 2 cleared, which happens exactly when both title and data
    // were read, so every parameter has a value from the JSON.
    if (mask0 == 0xfffffff9.toInt()) {
      return SectionDetail.TagSection.RecommendedTagSection(
        section = section_0 ?: throw JsonExceptions.missingProperty("section", "section", reader),
        title = title_1,
        data = data_2
      )
    }
    val localConstructor = this.constructorRef ?:
        SectionDetail.TagSection.RecommendedTagSection::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, NewHomeItem.TagSkill.RecommendedTagSkill::class.java,
        Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).apply {
      // Stored after the first lookup so that later decodes with a missing optional key avoid
      // calling getDeclaredConstructor again.
      this@SectionDetail_TagSection_RecommendedTagSectionJsonAdapter.constructorRef = this
    }
    return localConstructor.newInstance(
        section_0 ?: throw JsonExceptions.missingProperty("section", "section", reader),
        title_1,
        data_2,
        mask0,
        null
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: SectionDetail.TagSection.RecommendedTagSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("section")
    stringAdapter.toJson(writer, value_.section)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    // Title and data names are written even when their values are null; the nullable adapters
    // handle how the null itself is emitted.
    writer.name("data")
    nullableRecommendedTagSkillAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
