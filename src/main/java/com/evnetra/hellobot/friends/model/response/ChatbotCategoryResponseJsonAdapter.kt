/*
 * Reads and writes ChatbotCategoryResponse, whose categories field is an ArrayList of
 * ChatbotCategory taken from the JSON key categories. The list adapter is requested from Moshi
 * once, for the parameterized ArrayList<ChatbotCategory> type, and reused for both directions. Any
 * other key in the object is skipped.
 */
package com.evnetra.hellobot.friends.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.friend_profile.model.ChatbotCategory
import com.squareup.moshi.`internal`.Util
import java.util.ArrayList

class ChatbotCategoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotCategoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * Built once here and shared by fromJson and toJson for the categories field.
   */
  private val arrayListOfChatbotCategoryAdapter: JsonAdapter<ArrayList<ChatbotCategory>> =
    moshi.adapter(
      Types.newParameterizedType(
          ArrayList::class.java,
          ChatbotCategory::class.java
        ),
      emptySet(),
      "categories"
    )

  override fun fromJson(reader: JsonReader): ChatbotCategoryResponse {
    var categories: ArrayList<ChatbotCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for categories throws immediately. A missing key is detected only after the
        // whole object has been read.
        0 -> categories = arrayListOfChatbotCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
            "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and the value together keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missingProperty check runs after endObject, so its error reports the reader's position
    // at the end of the object.
    return ChatbotCategoryResponse(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChatbotCategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    arrayListOfChatbotCategoryAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  /**
   * 45 is 21 + 23 + 1 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChatbotCategoryResponse").append(')')
    }
}
