/*
 * Reads and writes MatchingChatbotInfo for Moshi, using one String adapter for all three fields.
 * fromJson collects seq, publicName and publicProfileUrl in any order and skips unknown keys. It
 * builds the object only after the closing brace and fails if any of the three is absent or null.
 * toJson writes them back under the same keys.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

internal class MatchingChatbotInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchingChatbotInfo>() {
  /**
   * Positions 0 to 2 here are the branch numbers in fromJson, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "publicName",
      "publicProfileUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "seq")

  override fun toString(): String = buildString(
      capacity = 41) {
    append("GeneratedJsonAdapter(").append("MatchingChatbotInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): MatchingChatbotInfo {
    var seq: String? = null
    var name: String? = null
    var profileUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value; a null from the adapter fails at once with
        // unexpectedNull.
        0 -> seq = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "publicName",
            reader)
        2 -> profileUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("profileUrl",
            "publicProfileUrl", reader)
      }
    }
    reader.endObject()
    // All three fields are required: if publicProfileUrl is missing, seq and name are checked
    // first, and then missingProperty names profileUrl and publicProfileUrl.
    return MatchingChatbotInfo(seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
        name = name ?: throw JsonExceptions.missingProperty("name", "publicName", reader),
        profileUrl = profileUrl ?: throw JsonExceptions.missingProperty("profileUrl", "publicProfileUrl",
            reader))
  }

  /**
   * Field order in the output is fixed as seq, publicName, publicProfileUrl, regardless of input
   * order.
   */
  override fun toJson(writer: JsonWriter, value_: MatchingChatbotInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    stringAdapter.toJson(writer, value_.seq)
    writer.name("publicName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("publicProfileUrl")
    stringAdapter.toJson(writer, value_.profileUrl)
    writer.endObject()
  }
}
