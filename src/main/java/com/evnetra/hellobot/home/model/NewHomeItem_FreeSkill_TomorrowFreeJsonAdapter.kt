/*
 * Converts TomorrowFree values to and from a JSON object with a single required "freeMenus" array,
 * handing the array elements to a list adapter obtained from the Moshi instance at construction.
 * Reading walks every name in the object, keeps the last "freeMenus" value seen and skips all
 * others. Writing always emits exactly that one field.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import jsonutil.JsonExceptions
import java.util.ArrayList

public class NewHomeItem_FreeSkill_TomorrowFreeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.FreeSkill.TomorrowFree>() {
  /**
   * selectName returns index 0 for "freeMenus" and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("freeMenus")

  private val arrayListOfChatbotSkillSeqAdapter: JsonAdapter<ArrayList<ChatbotSkillSeq>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ChatbotSkillSeq::class.java),
      emptySet(), "freeMenus")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.FreeSkill.TomorrowFree").append(')') }

  public override fun fromJson(reader: JsonReader): NewHomeItem.FreeSkill.TomorrowFree {
    var freeMenus: ArrayList<ChatbotSkillSeq>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once and is not treated as absent, so {"freeMenus": null} is
          // rejected.
          freeMenus = arrayListOfChatbotSkillSeqAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("freeMenus", "freeMenus", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "freeMenus" never appeared, this throws a missing-property error, while an empty array is
    // accepted.
    return NewHomeItem.FreeSkill.TomorrowFree(
        freeMenus = freeMenus ?: throw JsonExceptions.missingProperty("freeMenus", "freeMenus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, free: NewHomeItem.FreeSkill.TomorrowFree?):
      Unit {
    // A null value cannot be written by this adapter, so callers needing that must wrap it with
    // nullSafe.
    if (free == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freeMenus")
    arrayListOfChatbotSkillSeqAdapter.toJson(writer, free.freeMenus)
    writer.endObject()
  }
}
