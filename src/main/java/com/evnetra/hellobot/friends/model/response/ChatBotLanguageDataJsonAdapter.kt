package com.evnetra.hellobot.friends.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import if_.a_2
import ot.u0_2

class ChatBotLanguageDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatBotLanguageData>() {
  /**
   * Index order here must match the when branches in fromJson: code=0, title=1, inUse=2,
   * chatbotSeq=3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "inUse", "chatbotSeq")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      u0_2.d(),
      "code"
    )

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.javaPrimitiveType,
      u0_2.d(),
      "inUse"
    )

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(
      Int::class.javaPrimitiveType,
      u0_2.d(),
      "chatbotSeq"
    )

  override fun fromJson(reader: JsonReader): ChatBotLanguageData {
    var code: String? = null
    var title: String? = null
    var inUse: Boolean? = null
    var chatbotSeq: Int? = null
    reader.k()
    while (reader.q()) {
      when (reader.B0(options)) {
        // An explicit JSON null for a non-null field throws at once instead of being stored.
        0 -> code = stringAdapter.fromJson(reader) ?: throw a_2.x("code", "code", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw a_2.x("title", "title", reader)
        2 -> inUse = booleanAdapter.fromJson(reader) ?: throw a_2.x("inUse", "inUse", reader)
        3 -> chatbotSeq = intAdapter.fromJson(reader) ?: throw a_2.x("chatbotSeq", "chatbotSeq", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.N0()
          // Unknown names have their value skipped so extra server fields never break parsing.
          reader.P0()
        }
      }
    }
    reader.o()
    // A field absent from the object throws here, after the whole object has been read.
    return ChatBotLanguageData(
        code = code ?: throw a_2.o("code", "code", reader),
        title = title ?: throw a_2.o("title", "title", reader),
        inUse = inUse ?: throw a_2.o("inUse", "inUse", reader),
        chatbotSeq = chatbotSeq ?: throw a_2.o("chatbotSeq", "chatbotSeq", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChatBotLanguageData?) {
    if (value_ == null) {
      // Only non-null values are written; nullable use needs nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.v("code")
    stringAdapter.toJson(writer, value_.code)
    writer.v("title")
    stringAdapter.toJson(writer, value_.title)
    writer.v("inUse")
    booleanAdapter.toJson(writer, value_.inUse)
    writer.v("chatbotSeq")
    intAdapter.toJson(writer, value_.chatbotSeq)
    writer.r()
  }

  /**
   * Capacity 41 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChatBotLanguageData").append(')')
    }
}
