/*
 * Converts ExhibitProduct to and from a JSON object whose "type" string and "data" object are both
 * required. fromJson collects each key into a nullable local as it appears, in any order, and
 * checks for absence only after endObject. An explicit null therefore fails at once through
 * unexpectedNull, while a missing key fails at the end through missingProperty. The "data" value
 * goes to the ExhibitProductData adapter obtained from Moshi, so that object's parsing runs nested
 * inside this one.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

public class ExhibitProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExhibitProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val exhibitProductDataAdapter: JsonAdapter<ExhibitProductData> =
      moshi.adapter(ExhibitProductData::class.java, emptySet(), "data")

  /**
   * 36 is the exact length of the result: 21 characters for the prefix, 14 for "ExhibitProduct"
   * and 1 for ")".
   */
  override fun toString(): kotlin.String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ExhibitProduct").append(')')
  }

  override fun fromJson(reader: JsonReader): ExhibitProduct {
    var type: String? = null
    var data_: ExhibitProductData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        1 -> data_ = exhibitProductDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExhibitProduct(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExhibitProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    exhibitProductDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
