/*
 * Serializes NewHomeItem.RecommendedSkill as a JSON object with one required "banners" array of
 * RecommendedSkillItem. It uses the same item type as the personal recommendation adapter, but the
 * array sits under "banners" instead of "recommendedSkillList", and there are no optional fields,
 * so construction is always direct.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions
import java.util.ArrayList

public class NewHomeItem_RecommendedSkillJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.RecommendedSkill>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banners")

  /**
   * The element adapter is obtained once here and reused for every read and write.
   */
  private val arrayListOfRecommendedSkillItemAdapter: JsonAdapter<ArrayList<RecommendedSkillItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, RecommendedSkillItem::class.java),
      emptySet(), "banners")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.RecommendedSkill").append(')') }

  public override fun fromJson(reader: JsonReader): NewHomeItem.RecommendedSkill {
    var banners: ArrayList<RecommendedSkillItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null array throws immediately, naming "banners" in the error.
          banners = arrayListOfRecommendedSkillItemAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("banners", "banners", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned for unknown fields of
          // any shape, including nested objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without "banners" this throws, while {"banners": []} is valid and yields an empty list.
    return NewHomeItem.RecommendedSkill(
        banners = banners ?: throw JsonExceptions.missingProperty("banners", "banners", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, skill: NewHomeItem.RecommendedSkill?): Unit {
    // Writing null needs a nullSafe wrapper.
    if (skill == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    arrayListOfRecommendedSkillItemAdapter.toJson(writer, skill.banners)
    writer.endObject()
  }
}
