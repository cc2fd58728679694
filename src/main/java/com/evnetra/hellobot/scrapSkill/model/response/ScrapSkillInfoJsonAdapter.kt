/*
 * Moshi adapter that converts ScrapSkillInfo to and from a JSON object. fromJson matches names
 * against the options table and hands each value to the adapter resolved for its type. It holds
 * the results in nullable locals until the object ends. toJson writes the three properties in a
 * fixed order, and fixedMenu is stored under the key tordaVel in both directions.
 */
package com.evnetra.hellobot.scrapSkill.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

import jsonutil.JsonExceptions

/**
 * Reads and writes ScrapSkillInfo. Missing or null fields throw instead of falling back to
 * defaults.
 */
class ScrapSkillInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScrapSkillInfo>() {
  /**
   * The option index order must match the when branches in fromJson: 0 seq, 1 fixedMenu, 2
   * chatbot.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "tordaVel", "chatbot")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

  /**
   * Reads and writes the fixedMenu property, whose value sits under tordaVel in the JSON, not
   * under fixedMenu.
   */
  private val fixedMenuItemAdapter: JsonAdapter<FixedMenuItem> =
      moshi.adapter(FixedMenuItem::class.java, emptySet(), "tordaVel")

  private val chatbotDataAdapter: JsonAdapter<ChatbotData> =
      moshi.adapter(ChatbotData::class.java, emptySet(), "chatbot")

  /**
   * The capacity 36 is the exact length of the produced string, so the builder never grows.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ScrapSkillInfo").append(')') }

  /**
   * Properties may arrive in any order. A repeated key overwrites the earlier value, so the last
   * one wins.
   */
  override fun fromJson(reader: JsonReader): ScrapSkillInfo {
    // Each local stays null until its key is seen, so null after the loop means the key was
    // absent. Example: {"seq":1,"chatbot":{...}} leaves fixedMenu null, and the return below
    // throws missingProperty for tordaVel.
    var seq: Int? = null
    var fixedMenu: FixedMenuItem? = null
    var chatbot: ChatbotData? = null
    // Anything but a JSON object here makes the reader throw before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails after
        // the loop with missingProperty.
        0 -> seq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
        1 -> fixedMenu = fixedMenuItemAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tordaVel",
            "tordaVel", reader)

        2 -> chatbot = chatbotDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("chatbot", "chatbot",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped so extra server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Closing the object leaves the reader positioned after it, ready for the enclosing array or
    // object.
    reader.endObject()
    // The required checks run only after endObject, so the whole object is consumed before a
    // missing field is reported.
    return ScrapSkillInfo(
        seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
        fixedMenu = fixedMenu ?: throw JsonExceptions.missingProperty("tordaVel", "tordaVel", reader),
        chatbot = chatbot ?: throw JsonExceptions.missingProperty("chatbot", "chatbot", reader)
    )
  }

  /**
   * Passing null throws; wrapping the adapter with nullSafe() lets it write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: ScrapSkillInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    // Keys are always written in the order seq, tordaVel, chatbot; fromJson accepts any order, so
    // this output can be read back by fromJson.
    intAdapter.toJson(writer, value.seq)
    writer.name("tordaVel")
    fixedMenuItemAdapter.toJson(writer, value.fixedMenu)
    writer.name("chatbot")
    chatbotDataAdapter.toJson(writer, value.chatbot)
    writer.endObject()
  }
}
