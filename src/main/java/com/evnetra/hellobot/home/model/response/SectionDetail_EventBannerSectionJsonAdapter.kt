/*
 * Reads and writes SectionDetail.EventBannerSection as a JSON object with keys "section", "title"
 * and "data", handing each value to an adapter from the supplied Moshi. Parsing collects the
 * fields, then picks between the plain constructor and a reflective default-argument constructor
 * based on which optional keys were seen. Writing emits the three keys in fixed order.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.NewHomeItem
import java.lang.reflect.Constructor
import jsonutil.JsonExceptions

class SectionDetail_EventBannerSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionDetail.EventBannerSection>() {
  /**
   * Capacity 54 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 32 for the
   * type name and 1 for ")".
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SectionDetail.EventBannerSection").append(')')
  }

  /**
   * selectName returns the index of a matching name, 0 to 2, which the when branches below use;
   * unmatched keys give -1 and are skipped together with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "section")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val nullableEventBannerAdapter: JsonAdapter<NewHomeItem.EventBanner?> =
      moshi.adapter<NewHomeItem.EventBanner?>(NewHomeItem.EventBanner::class.java, emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<SectionDetail.EventBannerSection>? = null

  override fun fromJson(reader: JsonReader): SectionDetail.EventBannerSection {
      var section: String? = null
      var title: String? = null
      var data: NewHomeItem.EventBanner? = null
      // Only bits 1 and 2 are ever cleared, one for title and one for data, so the mask records
      // which defaulted parameters the input supplied.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            section = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("section",
                "section", reader)
          }
          1 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            data = nullableEventBannerAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        }
      }
      reader.endObject()
      // When either key was absent, the mask is passed on so the constructor substitutes that
      // parameter's default.
      return if (mask0 == 0xfffffff9.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        SectionDetail.EventBannerSection(
            section = section ?: throw JsonExceptions.missingProperty("section", "section", reader),
            title = title,
            data = data)
      } else {
        val localConstructor: Constructor<SectionDetail.EventBannerSection> =
            this.constructorRef ?: SectionDetail.EventBannerSection::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, NewHomeItem.EventBanner::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(
            section ?: throw JsonExceptions.missingProperty("section", "section", reader),
            title,
            data,
            mask0,
            null)
      }
  }

  /**
   * Keys are always written in the order section, title, data, whatever order fromJson accepted
   * them in.
   */
  override fun toJson(writer: JsonWriter, value_: SectionDetail.EventBannerSection?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("section")
      stringAdapter.toJson(writer, value_.section)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("data")
      nullableEventBannerAdapter.toJson(writer, value_.data)
      writer.endObject()
  }
}
