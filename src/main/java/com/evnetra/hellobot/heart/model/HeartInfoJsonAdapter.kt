/*
 * Moshi adapter that reads and writes HeartInfo's three int fields. fromJson matches names against
 * options by index, rejects explicit nulls, skips unknown names, and leaves an absent field at
 * HeartInfo's default of 0. toJson always writes all three fields in the same order.
 */
package com.evnetra.hellobot.heart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class HeartInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HeartInfo>() {
  /**
   * The order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "heart",
      "bonusHeart",
      "expireAfter7Days")

  /**
   * One primitive Int adapter serves all three fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "heart")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("HeartInfo").append(')') }

  override fun fromJson(reader: JsonReader): HeartInfo {
    var heart: Int? = null
    var bonusHeart: Int? = null
    var expireAfter7Days: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, which the last branch skips along with
      // its value.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws rather than falling back to the default.
            heart = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("heart",
                "heart", reader)
        }
        1 -> {
            bonusHeart = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("bonusHeart",
                "bonusHeart", reader)
        }
        2 -> {
            expireAfter7Days = intAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("expireAfter7Days", "expireAfter7Days", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared keep the defaults; {"heart":3} gives heart 3, bonusHeart 0 and
    // expireAfter7Days 0.
    return HeartInfo().apply {
        this.heart = heart ?: this.heart
        this.bonusHeart = bonusHeart ?: this.bonusHeart
        this.expireAfter7Days = expireAfter7Days ?: this.expireAfter7Days
    }
  }

  override fun toJson(writer: JsonWriter, value: HeartInfo?) {
    // A null HeartInfo is rejected here; writing nullable values needs the adapter wrapped with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heart")
    intAdapter.toJson(writer, value.heart)
    writer.name("bonusHeart")
    intAdapter.toJson(writer, value.bonusHeart)
    writer.name("expireAfter7Days")
    intAdapter.toJson(writer, value.expireAfter7Days)
    writer.endObject()
  }
}
