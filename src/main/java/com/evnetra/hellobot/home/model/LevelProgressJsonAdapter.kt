/*
 * Reads and writes LevelProgress as a JSON object with the keys currentValue and levelUpValue,
 * both handled by one nullable Int adapter. Keys may come in any order, unknown keys are skipped,
 * and both keys are always written, as null when unset.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LevelProgressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LevelProgress>() {
  /**
   * The when branches 0 and 1 depend on this order, because selectName returns the key's index
   * here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentValue", "levelUpValue")

  /**
   * The boxed Integer type lets a JSON null read as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "currentValue")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LevelProgress").append(')') }

  public override fun fromJson(reader: JsonReader): LevelProgress {
    reader.beginObject()
    var currentValue: Int? = null
    var levelUpValue: Int? = null
    // A missing key leaves its value null, and a duplicated key keeps the last one read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentValue = nullableIntAdapter.fromJson(reader)
        1 -> levelUpValue = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LevelProgress(
        currentValue = currentValue,
        levelUpValue = levelUpValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LevelProgress?) {
    // Null input is rejected, so wrapping with nullSafe() is required to write a null
    // LevelProgress.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentValue")
    nullableIntAdapter.toJson(writer, value_.currentValue)
    writer.name("levelUpValue")
    nullableIntAdapter.toJson(writer, value_.levelUpValue)
    writer.endObject()
  }
}
