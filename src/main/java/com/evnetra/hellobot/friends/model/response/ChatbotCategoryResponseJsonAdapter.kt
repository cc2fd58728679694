package com.evnetra.hellobot.friends.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.friend_profile.model.ChatbotCategory
import if_.a_2
import ot.u0_2
import java.util.ArrayList

class ChatbotCategoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotCategoryResponse>() {
  /**
   * Only "categories" is recognised; other names are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * The type is ArrayList rather than List so the adapter builds the concrete type the response
   * holds.
   */
  private val arrayListOfChatbotCategoryAdapter: JsonAdapter<ArrayList<ChatbotCategory>> =
    moshi.adapter(
      Types.j(
          ArrayList::class.java,
          ChatbotCategory::class.java
        ),
      u0_2.d(),
      "categories"
    )

  override fun fromJson(reader: JsonReader): ChatbotCategoryResponse {
    var categories: ArrayList<ChatbotCategory>? = null
    reader.k()
    while (reader.q()) {
      when (reader.B0(options)) {
        // An explicit null for categories throws; it is never replaced by an empty list.
        0 -> categories = arrayListOfChatbotCategoryAdapter.fromJson(reader) ?: throw a_2.x("categories",
            "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.N0()
          reader.P0()
        }
      }
    }
    reader.o()
    // A missing "categories" key throws after the object is closed.
    return ChatbotCategoryResponse(
        categories = categories ?: throw a_2.o("categories", "categories", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChatbotCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.v("categories")
    arrayListOfChatbotCategoryAdapter.toJson(writer, value_.categories)
    writer.r()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChatbotCategoryResponse").append(')')
    }
}
