/*
 * Reads and writes NewHomeItem.NewSkill as a JSON object whose only recognised field, "banners",
 * must be a non-null array of NewSkillItem. The field is required on read and always written, so
 * toJson's output carries everything fromJson demands.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions
import java.util.ArrayList

public class NewHomeItem_NewSkillJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.NewSkill>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banners")

  /**
   * Types.newParameterizedType gives Moshi the element type, so it resolves an adapter for
   * ArrayList of NewSkillItem rather than a raw list.
   */
  private val arrayListOfNewSkillItemAdapter: JsonAdapter<ArrayList<NewSkillItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, NewSkillItem::class.java),
      emptySet(), "banners")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.NewSkill").append(')') }

  public override fun fromJson(reader: JsonReader): NewHomeItem.NewSkill {
    var banners: ArrayList<NewSkillItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // {"banners": null} throws unexpectedNull here, while an object without "banners" gets
          // past the loop and fails at the missingProperty check below.
          banners = arrayListOfNewSkillItemAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("banners", "banners", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewHomeItem.NewSkill(
        banners = banners ?: throw JsonExceptions.missingProperty("banners", "banners", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, skill: NewHomeItem.NewSkill?): Unit {
    // Null input is refused, and a nullSafe wrapper is needed to write null.
    if (skill == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    arrayListOfNewSkillItemAdapter.toJson(writer, skill.banners)
    writer.endObject()
  }
}
