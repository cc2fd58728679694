/*
 * Reads and writes ChatbotsResponse, where chatbots is required but totalCount and nextQuery have
 * Kotlin defaults. fromJson records in a bit mask which of the defaulted fields actually appeared.
 * When both appeared, it calls the ordinary constructor. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, so omitted fields take their declared defaults.
 * That reflective constructor is looked up once and cached in constructorRef.
 */
package com.evnetra.hellobot.friends.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.friends.model.ChatbotData
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class ChatbotsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatbots", "totalCount", "nextQuery")

  private val arrayListOfChatbotDataAdapter: JsonAdapter<ArrayList<ChatbotData>> =
    moshi.adapter(
      Types.newParameterizedType(
          ArrayList::class.java,
          ChatbotData::class.java
        ),
      emptySet(),
      "chatbots"
    )

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(
      Int::class.javaPrimitiveType,
      emptySet(),
      "totalCount"
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "nextQuery"
    )

  @Volatile
  private var constructorRef: Constructor<ChatbotsResponse>? = null

  override fun fromJson(reader: JsonReader): ChatbotsResponse {
    var chatbots: ArrayList<ChatbotData>? = null
    var totalCount: Int = 0
    var nextQuery: String? = null
    // -1 has every bit set, and a set bit means "use the default". Bit 1 stands for totalCount and
    // bit 2 for nextQuery.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chatbots = arrayListOfChatbotDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatbots",
            "chatbots", reader)
        1 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
          // Clears bit 1, so a mask of -1 becomes 0xfffffffd.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null is accepted here and still counts as supplied, so bit 2 is cleared.
          nextQuery = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are both cleared, so no default is needed. For example, JSON
    // holding only chatbots leaves mask1 at -1 and takes the else branch, giving totalCount 0 and
    // nextQuery null.
    return if (mask1 == 0xfffffff9.toInt()) {
      ChatbotsResponse(
          chatbots = chatbots ?: throw Util.missingProperty("chatbots", "chatbots", reader),
          totalCount = totalCount,
          nextQuery = nextQuery
          )
    } else {
      // The parameter list is the three fields, then the int mask, then the marker Kotlin appends
      // to default-argument constructors. getDeclaredConstructor throws if that shape does not
      // match.
      val localConstructor: Constructor<ChatbotsResponse> = this.constructorRef ?:
          ChatbotsResponse::class.java.getDeclaredConstructor(ArrayList::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Wherever a mask bit is still set, the constructor ignores the value passed for that field
      // and substitutes its declared default.
      localConstructor.newInstance(
      chatbots ?: throw Util.missingProperty("chatbots", "chatbots", reader),
      totalCount,
      nextQuery,
      mask1,
      null
      )
    }
  }

  /**
   * Always writes all three keys, including nextQuery as a JSON null when it has no value.
   */
  override fun toJson(writer: JsonWriter, value_: ChatbotsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatbots")
    arrayListOfChatbotDataAdapter.toJson(writer, value_.chatbots)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.name("nextQuery")
    nullableStringAdapter.toJson(writer, value_.nextQuery)
    writer.endObject()
  }

  /**
   * 38 is 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChatbotsResponse").append(')')
    }
}
