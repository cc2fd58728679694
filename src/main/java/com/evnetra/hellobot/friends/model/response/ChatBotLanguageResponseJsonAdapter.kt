/*
 * Reads and writes ChatBotLanguageResponse, whose single languages field is a list. Each element
 * is decoded by the adapter Moshi resolves for the parameterized List<ChatBotLanguageData> type.
 * fromJson accepts only the languages key and skips every other key, and toJson writes just that
 * one key.
 */
package com.evnetra.hellobot.friends.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ChatBotLanguageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatBotLanguageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("languages")

  /**
   * Types.newParameterizedType builds List<ChatBotLanguageData> at runtime, so Moshi can supply a
   * list adapter that delegates each element.
   */
  private val listOfChatBotLanguageDataAdapter: JsonAdapter<List<ChatBotLanguageData>> =
    moshi.adapter(
      Types.newParameterizedType(
          List::class.java,
          ChatBotLanguageData::class.java
        ),
      emptySet(),
      "languages"
    )

  override fun fromJson(reader: JsonReader): ChatBotLanguageResponse {
    var languages: List<ChatBotLanguageData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null languages value throws here, and a missing key throws after endObject. An empty
        // array gives an empty list.
        0 -> languages = listOfChatBotLanguageDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages",
            "languages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and the value together leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatBotLanguageResponse(
        languages = languages ?: throw Util.missingProperty("languages", "languages", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChatBotLanguageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("languages")
    listOfChatBotLanguageDataAdapter.toJson(writer, value_.languages)
    writer.endObject()
  }

  /**
   * 45 is the 21-character prefix, plus the 23-character class name, plus 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChatBotLanguageResponse").append(')')
    }
}
