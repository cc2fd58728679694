/*
 * Reads and writes a PremiumOfferwallSection as a JSON object with the keys section, title and
 * data, and hands each value to an adapter taken from the Moshi instance. fromJson gathers the
 * values and records in mask0 which optional keys appeared. It then calls either the primary
 * constructor or the reflective defaults constructor cached in constructorRef. toJson writes the
 * three keys in a fixed order.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.NewHomeItem
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SectionDetail.PremiumOfferwallSection].
 */
class SectionDetail_PremiumOfferwallSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionDetail.PremiumOfferwallSection>() {
  /**
   * selectName yields 0, 1 or 2 by position in this list, or -1 for any other name, so the when
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "section")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullablePremiumOfferwallAdapter: JsonAdapter<NewHomeItem.PremiumOfferwall?> =
      moshi.adapter(NewHomeItem.PremiumOfferwall::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SectionDetail.PremiumOfferwallSection>? = null

  override fun toString(): String = StringBuilder(59)
      .append("GeneratedJsonAdapter(").append("SectionDetail.PremiumOfferwallSection").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): SectionDetail.PremiumOfferwallSection {
    var section: String? = null
    var title: String? = null
    var data: NewHomeItem.PremiumOfferwall? = null
    // Every bit starts set, meaning not seen. title clears bit 1 and data clears bit 2 as they
    // appear, while bit 0 stays set because section is enforced by the null checks instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent section fails only after endObject. A
        // repeated key keeps its last value.
        0 -> section = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("section",
            "section", reader)
        1 -> {
          // A JSON null still counts as present, so it overrides the constructor default with
          // null.
          title = nullableStringAdapter.fromJson(reader)
          // Clear bit 1: title was present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullablePremiumOfferwallAdapter.fromJson(reader)
          // Clear bit 2: data was present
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
    // 0xfffffff9 means both optional keys appeared. JSON holding only section and title leaves
    // mask0 at 0xfffffffd, so the reflective branch runs and data gets its declared default.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SectionDetail.PremiumOfferwallSection(
          section = section ?: throw JsonExceptions.missingProperty("section", "section", reader),
          title = title,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SectionDetail.PremiumOfferwallSection::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, NewHomeItem.PremiumOfferwall::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the defaults constructor which parameters to fill with their
      // defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          section ?: throw JsonExceptions.missingProperty("section", "section", reader),
          title,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SectionDetail.PremiumOfferwallSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("section")
    stringAdapter.toJson(writer, value_.section)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("data")
    nullablePremiumOfferwallAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
