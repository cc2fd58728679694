/*
 * Handles NewHomeItem.PremiumOfferwall, which has no fields: reading accepts any JSON object and
 * discards its contents, and writing emits {}.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NewHomeItem_PremiumOfferwallJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.PremiumOfferwall>() {
  /**
   * With no names here, selectName returns -1 for every name, so the loop only skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.PremiumOfferwall").append(')') }

  public override fun fromJson(reader: JsonReader): NewHomeItem.PremiumOfferwall {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The input never affects the result, so {"a": 1} and {} both give a new PremiumOfferwall.
    return NewHomeItem.PremiumOfferwall()
  }

  public override fun toJson(writer: JsonWriter, offerwall: NewHomeItem.PremiumOfferwall?): Unit {
    // Null is refused even though nothing would be written.
    if (offerwall == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
