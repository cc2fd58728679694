/*
 * Reads and writes ExhibitProductData as a JSON object with two optional keys, "skill" and
 * "chatbot", handing each value to the adapter Moshi supplies for its type. The options table
 * fixes the key indices that the when branches in fromJson match, so reordering the names there
 * means reordering the branches too. Neither key is required: a missing or JSON-null key leaves
 * its field null, and unknown keys are skipped.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

public class ExhibitProductDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExhibitProductData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("skill", "chatbot")

  private val nullableFixedMenuItemAdapter: JsonAdapter<FixedMenuItem?> =
      moshi.adapter(FixedMenuItem::class.java, emptySet(), "skill")

  private val nullableChatbotDataAdapter: JsonAdapter<ChatbotData?> =
      moshi.adapter(ChatbotData::class.java, emptySet(), "chatbot")

  /**
   * Capacity 40 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "ExhibitProductData" is 18 and ")" is 1.
   */
  override fun toString(): kotlin.String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExhibitProductData").append(')')
  }

  override fun fromJson(reader: JsonReader): ExhibitProductData {
    var skill: FixedMenuItem? = null
    var chatbot: ChatbotData? = null
    reader.beginObject()
    // Keys may arrive in any order, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> skill = nullableFixedMenuItemAdapter.fromJson(reader)
        1 -> chatbot = nullableChatbotDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExhibitProductData(
        skill = skill,
        chatbot = chatbot,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExhibitProductData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skill")
    nullableFixedMenuItemAdapter.toJson(writer, value_.skill)
    writer.name("chatbot")
    nullableChatbotDataAdapter.toJson(writer, value_.chatbot)
    writer.endObject()
  }
}
