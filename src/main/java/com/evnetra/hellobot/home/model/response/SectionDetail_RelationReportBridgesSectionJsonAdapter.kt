/*
 * Converts a RelationReportBridgesSection to and from a JSON object with the keys section, title
 * and data, and hands each value to an adapter taken from the Moshi instance. While reading, a bit
 * mask records which of the defaulted properties, title and data, appeared in the JSON. If both
 * appeared, the constructor is called directly. Otherwise a reflective constructor is looked up
 * once, cached, and given the mask so that it fills in the absent properties with their defaults.
 * The section property is required: a JSON null or a missing key throws.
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
 * JsonAdapter for [SectionDetail.RelationReportBridgesSection].
 */
class SectionDetail_RelationReportBridgesSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionDetail.RelationReportBridgesSection>() {
  /**
   * Selection indexes follow this order: 0 is section, 1 is title, 2 is data, and the when
   * branches below rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  /**
   * Although this adapter is typed non-null, its fromJson can still return null for a JSON null,
   * which is why fromJson below checks the result with an elvis throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "section")

  /**
   * This is the same String lookup, typed nullable, so a JSON null title is kept as null instead
   * of being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * A JSON null for data is kept as null, and it still clears its mask bit because the key was
   * present.
   */
  private val nullableRelationReportBridgesAdapter: JsonAdapter<NewHomeItem.RelationReportBridges?>
      = moshi.adapter(NewHomeItem.RelationReportBridges::class.java, emptySet(), "data")

  /**
   * It stays null until the first object that lacks title or data, after which every such read
   * reuses the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SectionDetail.RelationReportBridgesSection>? = null

  /**
   * This only labels the adapter in logs and errors, and it never touches any value.
   */
  override fun toString(): String = StringBuilder(64)
      .append("GeneratedJsonAdapter(").append("SectionDetail.RelationReportBridgesSection")
      .append(')').toString()

  /**
   * Example: for {"section":"a","title":null}, only bit 1 is cleared, so mask0 is 0xfffffffd. That
   * differs from 0xfffffff9, so the reflective path runs: title stays null as given and data takes
   * its default.
   */
  override fun fromJson(reader: JsonReader): SectionDetail.RelationReportBridgesSection {
    // All three start null. Only section must be non-null by the end, and that is checked once the
    // object is closed.
    var section: String? = null
    var title: String? = null
    var data: NewHomeItem.RelationReportBridges? = null
    // Every bit starts set, meaning "use the default"; a bit is cleared when its key appears, even
    // if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a name in options, or -1 for any other name.
      when (reader.selectName(options)) {
        // A JSON null for section fails right away rather than waiting for the missing-property
        // check.
        0 -> section = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("section",
            "section", reader)
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          // Clear bit 1: title was present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableRelationReportBridgesAdapter.fromJson(reader)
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
    // A section key that never appeared reaches one of the two missing-property throws below.
    reader.endObject()
    // Only bits 1 and 2 cleared gives 0xfffffff9, so both title and data were in the JSON and no
    // default is needed.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SectionDetail.RelationReportBridgesSection(
          section = section ?: throw JsonExceptions.missingProperty("section", "section", reader),
          title = title,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SectionDetail.RelationReportBridgesSection::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, NewHomeItem.RelationReportBridges::class.java,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The lookup is cached; a race only repeats the same lookup, and the volatile field
              // publishes the result.
              this.constructorRef = it }
      // The trailing mask tells the defaults constructor which arguments to replace; the final
      // null fills the marker parameter.
      return localConstructor.newInstance(
          section ?: throw JsonExceptions.missingProperty("section", "section", reader),
          title,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * Only non-null values are accepted; a null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SectionDetail.RelationReportBridgesSection?) {
    if (value_ == null) {
      // This adapter never writes a JSON null itself; nullable callers must wrap it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names are always written in the fixed order section, title, data, whatever order they
    // had when read.
    writer.beginObject()
    writer.name("section")
    stringAdapter.toJson(writer, value_.section)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("data")
    nullableRelationReportBridgesAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
