/*
 * Reads and writes CategorySortType as a JSON object with the string fields key and title.
 * fromJson walks the object's names, matches each one by its position in options, and builds the
 * object only after endObject. toJson writes both fields in a fixed order. Both directions hand
 * the string values to one shared adapter taken from the Moshi instance.
 */
package com.evnetra.hellobot.friend_profile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CategorySortTypeJsonAdapter(`moshi`: Moshi) : JsonAdapter<CategorySortType>() {
  /**
   * The order here sets what selectName returns: 0 for key, 1 for title, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "title")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CategorySortType").append(')')
  }

  public override fun fromJson(reader: JsonReader): CategorySortType {
      var key: String? = null
      var title: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              key = stringAdapter.fromJson(reader)
              // An explicit JSON null is rejected here, at the field where it appears.
              if (key == null) {
                  throw unexpectedNull("key", "key", reader)
              }
          }
          1 -> {
              title = stringAdapter.fromJson(reader)
              if (title == null) {
                  throw unexpectedNull("title", "title", reader)
              }
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // The value is skipped as well as the name, so the reader moves past nested objects
              // or arrays under unknown names.
              reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A field missing from the object is still null here and raises missingProperty; if a name
      // appears twice, the later value overwrites the earlier one.
      return CategorySortType(
          key = key ?: throw missingProperty("key", "key", reader),
          title = title ?: throw missingProperty("title", "title", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: CategorySortType?) {
    // A null value is refused rather than written out as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
