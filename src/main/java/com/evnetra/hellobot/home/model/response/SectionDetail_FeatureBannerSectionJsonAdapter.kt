/*
 * Maps SectionDetail.FeatureBannerSection to and from JSON with the keys "section", "title" and
 * "data". Three adapters from the given Moshi handle the field values. fromJson gathers them in
 * any order and uses a bit mask to decide whether the default-argument constructor is needed,
 * caching that constructor in a field shared by all calls.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.NewHomeItem
import java.lang.reflect.Constructor
import jsonutil.JsonExceptions

class SectionDetail_FeatureBannerSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionDetail.FeatureBannerSection>() {
  /**
   * Capacity 56 equals the 21 + 34 + 1 characters of the three appended parts.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SectionDetail.FeatureBannerSection").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "section")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val nullableFeatureBannerAdapter: JsonAdapter<NewHomeItem.FeatureBanner?> =
      moshi.adapter<NewHomeItem.FeatureBanner?>(NewHomeItem.FeatureBanner::class.java, emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<SectionDetail.FeatureBannerSection>? = null

  override fun fromJson(reader: JsonReader): SectionDetail.FeatureBannerSection {
      var section: String? = null
      var title: String? = null
      var data: NewHomeItem.FeatureBanner? = null
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        // Duplicate keys are not rejected: a key read twice simply overwrites the earlier value.
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            // section is non-null and has no mask bit, so parsing succeeds only if it is present
            // with a non-null value.
            section = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("section",
                "section", reader)
          }
          1 -> {
            title = nullableStringAdapter.fromJson(reader)
            // 0xfffffffd is -1 with only bit 1 cleared; ANDing it in marks title as supplied, so
            // the constructor will not apply the title default.
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            data = nullableFeatureBannerAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        }
      }
      reader.endObject()
      // Example: input with both title and data clears bits 1 and 2, giving 0xfffffff9 and a
      // direct constructor call with no reflection.
      return if (mask0 == 0xfffffff9.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        SectionDetail.FeatureBannerSection(
            section = section ?: throw JsonExceptions.missingProperty("section", "section", reader),
            title = title,
            data = data)
      } else {
        // The lookup happens only while constructorRef is null; later calls reuse the stored
        // constructor.
        val localConstructor: Constructor<SectionDetail.FeatureBannerSection> =
            this.constructorRef ?: SectionDetail.FeatureBannerSection::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, NewHomeItem.FeatureBanner::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(
            section ?: throw JsonExceptions.missingProperty("section", "section", reader),
            title,
            data,
            mask0,
            null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: SectionDetail.FeatureBannerSection?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("section")
      stringAdapter.toJson(writer, value_.section)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("data")
      nullableFeatureBannerAdapter.toJson(writer, value_.data)
      writer.endObject()
  }
}
