/*
 * Converts SkillHistoryResponse to and from JSON, with one Moshi adapter per property. fromJson
 * records in a bit mask which defaulted properties were actually read. When all four appear, it
 * calls the constructor directly. Otherwise it calls the Kotlin defaults constructor by
 * reflection, passing the mask so omitted properties get their declared defaults, and caches that
 * constructor in constructorRef for later calls.
 */
package com.evnetra.hellobot.chat.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.chat.model.SkillHistoryData
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenuItem
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor
import java.util.ArrayList

class SkillHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SkillHistoryResponse>() {
  /**
   * The index that selectName returns picks the when branch, so key order here must match branches
   * 0 to 4.
   */
  private val options: Options = Options.of("recommendedSkill", "historySkills", "nextQuery",
      "chatbots", "fixedMenus")

  private val nullableChatbotSkillSeqAdapter: JsonAdapter<ChatbotSkillSeq?> =
      moshi.adapter(ChatbotSkillSeq::class.java, emptySet(), "recommendedSkill")

  private val arrayListOfSkillHistoryDataAdapter: JsonAdapter<ArrayList<SkillHistoryData>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, SkillHistoryData::class.java),
      emptySet(), "histories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextQuery")

  private val nullableSparseArrayOfChatbotDataAdapter: JsonAdapter<SparseArray<ChatbotData>?> =
      moshi.adapter(Types.newParameterizedType(SparseArray::class.java, ChatbotData::class.java),
      emptySet(), "chatbots")

  private val nullableSparseArrayOfFixedMenuItemAdapter:
      JsonAdapter<SparseArray<FixedMenuItem>?> =
      moshi.adapter(Types.newParameterizedType(SparseArray::class.java, FixedMenuItem::class.java),
      emptySet(), "fixedMenus")

  /**
   * Starts null and is filled on first use of the reflective path. Volatile lets other threads see
   * the cached constructor; concurrent first calls may each look it up, but they store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SkillHistoryResponse>? = null

  override fun toJson(writer: JsonWriter, value_: SkillHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendedSkill")
    nullableChatbotSkillSeqAdapter.toJson(writer, value_.recommendedSkill)
    writer.name("historySkills")
    arrayListOfSkillHistoryDataAdapter.toJson(writer, value_.histories)
    writer.name("nextQuery")
    nullableStringAdapter.toJson(writer, value_.nextQuery)
    writer.name("chatbots")
    nullableSparseArrayOfChatbotDataAdapter.toJson(writer, value_.chatbots)
    writer.name("fixedMenus")
    nullableSparseArrayOfFixedMenuItemAdapter.toJson(writer, value_.fixedMenus)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SkillHistoryResponse {
    var recommendedSkill: ChatbotSkillSeq? = null
    var histories: ArrayList<SkillHistoryData>? = null
    var nextQuery: String? = null
    var chatbots: SparseArray<ChatbotData>? = null
    var fixedMenus: SparseArray<FixedMenuItem>? = null
    // Bits of parameters with defaults that were not read stay set
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A missing key or a JSON null both leave recommendedSkill null without error, and no
          // mask bit is touched.
          recommendedSkill = nullableChatbotSkillSeqAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null is refused, but an absent key is allowed and later takes the default empty
          // list.
          histories = arrayListOfSkillHistoryDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("histories",
                "historySkills", reader)
          // Clears bit 1 (0x2); nextQuery, chatbots and fixedMenus below clear bits 2, 3 and 4
          // (0x4, 0x8, 0x10).
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          nextQuery = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          chatbots = nullableSparseArrayOfChatbotDataAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          fixedMenus = nullableSparseArrayOfFixedMenuItemAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 to 4 from -1 leaves 0xffffffe1. If only historySkills and nextQuery arrive,
    // the mask is 0xfffffff9, which differs, so the reflective branch runs.
    return if (mask == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      SkillHistoryResponse(
          recommendedSkill = recommendedSkill,
          histories = histories as ArrayList<SkillHistoryData>,
          nextQuery = nextQuery,
          chatbots = chatbots,
          fixedMenus = fixedMenus
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SkillHistoryResponse> = this.constructorRef ?:
          SkillHistoryResponse::class.java.getDeclaredConstructor(ChatbotSkillSeq::class.java,
          ArrayList::class.java, String::class.java, SparseArray::class.java,
          SparseArray::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The final null fills the marker parameter.
      localConstructor.newInstance(
          recommendedSkill,
          histories,
          nextQuery,
          chatbots,
          fixedMenus,
          mask,
          null
      )
    }
  }

  /**
   * The capacity of 42 matches the length of the resulting text.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SkillHistoryResponse").append(')') }
}
