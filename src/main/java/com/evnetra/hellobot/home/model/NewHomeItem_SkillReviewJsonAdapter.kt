/*
 * Maps a SkillReview home item to and from a JSON object whose only known key is "evaluations",
 * handing the list to a Moshi adapter for ArrayList of SkillReviewItem. Reading skips unknown keys
 * and throws when evaluations is null or absent, while writing rejects a null item and emits just
 * that one key.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.ArrayList

/** [NewHomeItem.SkillReview] home item JSON 어댑터 */
internal class NewHomeItem_SkillReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.SkillReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("evaluations")

  /**
   * Resolved once per adapter instance and reused by both fromJson and toJson for every list.
   */
  private val arrayListOfSkillReviewItemAdapter: JsonAdapter<ArrayList<SkillReviewItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, SkillReviewItem::class.java),
      emptySet(), "evaluations")

  override fun fromJson(reader: JsonReader): NewHomeItem.SkillReview {
    var evaluations: ArrayList<SkillReviewItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here at once, which is reported differently from the
            // key being absent.
            evaluations = arrayListOfSkillReviewItemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("evaluations", "evaluations", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, evaluations is still null and missingProperty throws with the
    // reader's path.
    return NewHomeItem.SkillReview(
        evaluations = evaluations ?: throw Util.missingProperty("evaluations", "evaluations",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewHomeItem.SkillReview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("evaluations")
    arrayListOfSkillReviewItemAdapter.toJson(writer, value_.evaluations)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact result length: 21 for the prefix, 23 for the type name, 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.SkillReview").append(')')
    }
}
