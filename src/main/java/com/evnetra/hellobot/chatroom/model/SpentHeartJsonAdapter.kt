/*
 * Converts SpentHeart to and from a JSON object with the integer keys heart and bonusHeart using
 * Moshi. fromJson reads the object once, skipping unknown names, and fills a fresh SpentHeart only
 * with the keys present. toJson writes both keys and rejects a null value.
 */
package com.evnetra.hellobot.chatroom.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SpentHeartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpentHeart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("heart", "bonusHeart")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "heart")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SpentHeart").append(')') }

  override fun fromJson(reader: JsonReader): SpentHeart {
    var heart: Int? = null
    var bonusHeart: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for either field throws a JsonDataException naming that field, while an
          // absent field is allowed.
          heart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heart",
              "heart", reader)
        }
        1 -> {
          bonusHeart = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bonusHeart", "bonusHeart", reader)
        }
      }
    }
    reader.endObject()
    // Missing fields keep the values of a default-constructed SpentHeart.
    val result = SpentHeart()
    // For example, {"bonusHeart":4} yields heart 0 from the default and bonusHeart 4, so
    // totalHeart is 4.
    result.heart = heart ?: result.heart
    result.bonusHeart = bonusHeart ?: result.bonusHeart
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SpentHeart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heart")
    // Both ints are written even when zero, so the output always carries both keys.
    intAdapter.toJson(writer,  value_.heart)
    writer.name("bonusHeart")
    intAdapter.toJson(writer,  value_.bonusHeart)
    writer.endObject()
  }
}
