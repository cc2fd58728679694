/*
 * Reads and writes LevelInfo as a JSON object with the keys levelValue and levelName, both handled
 * by one nullable String adapter. fromJson fills fields by key in any order and skips unknown
 * keys. toJson always writes both keys, emitting null for missing values.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LevelInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LevelInfo>() {
  /**
   * selectName returns the position in this list, so the when branches 0 and 1 must follow this
   * key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("levelValue",
      "levelName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "levelValue")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LevelInfo").append(')') }

  public override fun fromJson(reader: JsonReader): LevelInfo {
    reader.beginObject()
    var levelValue: String? = null
    var levelName: String? = null
    // An absent key leaves its field null, and a repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> levelValue = nullableStringAdapter.fromJson(reader)
        1 -> levelName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LevelInfo(
        levelValue = levelValue,
        levelName = levelName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LevelInfo?) {
    // A null LevelInfo throws here, so callers that need null output wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("levelValue")
    nullableStringAdapter.toJson(writer, value_.levelValue)
    writer.name("levelName")
    nullableStringAdapter.toJson(writer, value_.levelName)
    writer.endObject()
  }
}
