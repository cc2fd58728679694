/*
 * Reads and writes NewSearchResultResponse, whose two fields are both nullable and defaulted.
 * fromJson records in a bitmask which keys appeared. When both appeared, it calls the plain
 * constructor. Otherwise it reflectively calls the defaults constructor, so Kotlin fills in the
 * defaults for the missing fields. That constructor is looked up on first need and cached in a
 * volatile field, and toJson always writes both keys, nulls included.
 */
package com.evnetra.hellobot.search.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.search.model.ChatbotSearchResult
import com.evnetra.hellobot.search.model.SkillSearch
import jsonutil.JsonExceptions
import util.AnnotationUtil
import java.lang.reflect.Constructor

class NewSearchResultResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewSearchResultResponse>() {
  /**
   * Cached defaults constructor; two threads racing only repeat the lookup and store equivalent
   * constructors.
   */
  @Volatile
  private var constructorRef: Constructor<NewSearchResultResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("skill", "chatbot")

  private val nullableSkillSearchAdapter: JsonAdapter<SkillSearch?> =
     moshi.adapter(SkillSearch::class.java, AnnotationUtil.noAnnotations(),
      "skill")

  private val nullableChatbotSearchResultAdapter: JsonAdapter<ChatbotSearchResult?> =
    moshi.adapter(ChatbotSearchResult::class.java, AnnotationUtil.noAnnotations(),
      "chatbot")

  override fun toString(): String = StringBuilder(45)
      .append("GeneratedJsonAdapter(").append("NewSearchResultResponse").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): NewSearchResultResponse {
    var skill: SkillSearch? = null
    var chatbot: ChatbotSearchResult? = null
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
           skill = nullableSkillSearchAdapter.fromJson(reader)
          // Bit 0 stands for skill; a JSON null still counts as present and leaves skill null
          // rather than defaulted.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
           chatbot = nullableChatbotSearchResultAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were seen; a mask of 0xfffffffe means
    // only skill was read, so the else branch runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      NewSearchResultResponse(
          skill = skill,
          chatbot = chatbot
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewSearchResultResponse> =
          this.constructorRef ?:
          NewSearchResultResponse::class.java.getDeclaredConstructor(SkillSearch::class.java,
              ChatbotSearchResult::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          skill,
          chatbot,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NewSearchResultResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skill")
    nullableSkillSearchAdapter.toJson(writer, value.skill)
    writer.name("chatbot")
    nullableChatbotSearchResultAdapter.toJson(writer, value.chatbot)
    writer.endObject()
  }
}
