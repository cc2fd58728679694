/*
 * Converts ChatroomResponse to and from a JSON object with keys "chatRooms" and "chatbots",
 * handing each list to a Moshi adapter for its element type. fromJson accepts the keys in any
 * order and skips unknown keys. It builds the object only after the closing brace, so both lists
 * must be present and non-null.
 */
package com.evnetra.hellobot.chat.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.chat.model.ChatRoomData
import com.evnetra.hellobot.friends.model.ChatbotData
import jsonutil.JsonExceptions
import java.util.ArrayList

class ChatroomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatroomResponse>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on this
   * order: 0 is "chatRooms" and 1 is "chatbots".
   */
  private val options: Options = Options.of(
      "chatRooms", "chatbots")

  private val arrayListOfChatRoomDataAdapter: JsonAdapter<ArrayList<ChatRoomData>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ChatRoomData::class.java),
      emptySet(), "chatrooms")

  private val arrayListOfChatbotDataAdapter: JsonAdapter<ArrayList<ChatbotData>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ChatbotData::class.java),
      emptySet(), "chatbots")

  override fun toJson(writer: JsonWriter, value_: ChatroomResponse?) {
    if (value_ == null) {
      // A null root value is refused here; a caller that needs to write null must wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatRooms")
    arrayListOfChatRoomDataAdapter.toJson(writer, value_.chatrooms)
    writer.name("chatbots")
    arrayListOfChatbotDataAdapter.toJson(writer, value_.chatbots)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ChatroomResponse {
    var chatrooms: ArrayList<ChatRoomData>? = null
    var chatbots: ArrayList<ChatbotData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected at once, while an absent key is only detected after
          // the loop.
          chatrooms = arrayListOfChatRoomDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("chatrooms",
                "chatRooms", reader)
        }
        1 -> {
          chatbots = arrayListOfChatbotDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("chatbots",
                "chatbots", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so construction fails with
    // missingProperty, which reports both the Kotlin name and the JSON name.
    val result = ChatroomResponse(
        chatrooms = chatrooms ?: throw JsonExceptions.missingProperty("chatrooms", "chatRooms", reader),
        chatbots = chatbots ?: throw JsonExceptions.missingProperty("chatbots", "chatbots", reader)
    )
    return result
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChatroomResponse").append(')') }
}
