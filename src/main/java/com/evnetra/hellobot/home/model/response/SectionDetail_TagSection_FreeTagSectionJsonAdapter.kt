/*
 * Maps a JSON object with keys "section", "title" and "data" to and from a
 * SectionDetail.TagSection.FreeTagSection, handing each value to an adapter obtained from Moshi at
 * construction. fromJson requires a non-null section and tracks in a bitmask which optional keys
 * appeared. If both appeared it calls the constructor directly; otherwise it uses a reflectively
 * found constructor cached in constructorRef. toJson writes all three keys in a fixed order.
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

public class SectionDetail_TagSection_FreeTagSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionDetail.TagSection.FreeTagSection>() {
  /**
   * selectName returns an index in this order (0 section, 1 title, 2 data), matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      AnnotationUtil.emptyAnnotations(), "section")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationUtil.emptyAnnotations(), "title")

  private val nullableFreeTagSkillAdapter: JsonAdapter<NewHomeItem.TagSkill.FreeTagSkill?> =
      moshi.adapter(NewHomeItem.TagSkill.FreeTagSkill::class.java, AnnotationUtil.emptyAnnotations(), "data")

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SectionDetail.TagSection.FreeTagSection").append(')')
       }

  @Volatile
  private var constructorRef: Constructor<SectionDetail.TagSection.FreeTagSection>? = null

  public override fun fromJson(reader: JsonReader): SectionDetail.TagSection.FreeTagSection {
    reader.beginObject()
    var section_0: String? = null
    var title_1: String? = null
    var data_2: NewHomeItem.TagSkill.FreeTagSkill? = null
    // All bits start set; reading title clears bit 1 and reading data clears bit 2, so a set bit
    // marks an absent key.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null section fails here, while an absent one fails after the loop with
          // missingProperty. A repeated key overwrites the earlier value.
          section_0 = stringAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("section", "section", reader)
        }
        1 -> {
          title_1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data_2 = nullableFreeTagSkillAdapter.fromJson(reader)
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
    // Example: with both keys read, -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9. With only
    // title read, the mask stays 0xfffffffd and the reflective path runs.
    if (mask0 == 0xfffffff9.toInt()) {
      return SectionDetail.TagSection.FreeTagSection(
        section = section_0 ?: throw JsonExceptions.missingProperty("section", "section", reader),
        title = title_1,
        data = data_2
      )
    }
    // The Int and marker parameters form Kotlin's default-argument constructor, where bits still
    // set in mask0 make the class use its own defaults instead of the nulls passed.
    val localConstructor = this.constructorRef ?:
        SectionDetail.TagSection.FreeTagSection::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, NewHomeItem.TagSkill.FreeTagSkill::class.java, Int::class.javaPrimitiveType,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).apply {
      this@SectionDetail_TagSection_FreeTagSectionJsonAdapter.constructorRef = this
    }
    return localConstructor.newInstance(
        section_0 ?: throw JsonExceptions.missingProperty("section", "section", reader),
        title_1,
        data_2,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SectionDetail.TagSection.FreeTagSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("section")
    stringAdapter.toJson(writer, value_.section)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("data")
    nullableFreeTagSkillAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
