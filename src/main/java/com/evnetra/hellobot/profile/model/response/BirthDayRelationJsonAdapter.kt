/*
 * Reads and writes BirthDayRelation as a JSON object with the string fields key and value.
 * fromJson matches each name against a prebuilt option table, stores the field it finds and skips
 * unknown names. It builds the object only after the closing brace and throws if either field was
 * null or absent. toJson writes both fields in a fixed order and rejects a null value.
 */
package com.evnetra.hellobot.profile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BirthDayRelationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BirthDayRelation>() {
  /**
   * Positions 0 and 1 here are the branch numbers selectName returns in fromJson, so reordering
   * the names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toJson(writer: JsonWriter, value_: BirthDayRelation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BirthDayRelation {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name repeated in the input overwrites the earlier value, so the last one wins.
    return BirthDayRelation(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BirthDayRelation").append(')')
    }
}
