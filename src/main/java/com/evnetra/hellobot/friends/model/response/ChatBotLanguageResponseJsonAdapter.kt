package com.evnetra.hellobot.friends.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import if_.a_2
import ot.u0_2

class ChatBotLanguageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatBotLanguageResponse>() {
  /**
   * Only "languages" is recognised; every other name is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("languages")

  private val listOfChatBotLanguageDataAdapter: JsonAdapter<List<ChatBotLanguageData>> =
    moshi.adapter(
      Types.j(
          List::class.java,
          ChatBotLanguageData::class.java
        ),
      u0_2.d(),
      "languages"
    )

  override fun fromJson(reader: JsonReader): ChatBotLanguageResponse {
    var languages: List<ChatBotLanguageData>? = null
    reader.k()
    while (reader.q()) {
      when (reader.B0(options)) {
        // A JSON null list throws rather than becoming an empty list.
        0 -> languages = listOfChatBotLanguageDataAdapter.fromJson(reader) ?: throw a_2.x("languages",
            "languages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.N0()
          reader.P0()
        }
      }
    }
    reader.o()
    // A missing "languages" key throws here instead of defaulting to an empty list.
    return ChatBotLanguageResponse(
        languages = languages ?: throw a_2.o("languages", "languages", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChatBotLanguageResponse?) {
    if (value_ == null) {
      // Null values are rejected; wrap in nullSafe() to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.v("languages")
    listOfChatBotLanguageDataAdapter.toJson(writer, value_.languages)
    writer.r()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChatBotLanguageResponse").append(')')
    }
}
