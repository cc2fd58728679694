/*
 * Converts a RecommendedTagSkill home item to and from a JSON object whose one known key is
 * "tagSkills", using a Moshi adapter for ArrayList of TagSkills for the list. Unknown keys are
 * skipped on read, a null or absent tagSkills throws, and writing emits only that key for a
 * non-null item.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.ArrayList

/**
 * [RecommendedTagSkill] home item JSON 어댑터
 */
internal class NewHomeItem_TagSkill_RecommendedTagSkillJsonAdapter :
    JsonAdapter<NewHomeItem.TagSkill.RecommendedTagSkill> {
  private val options: JsonReader.Options = JsonReader.Options.of("tagSkills")

  private val arrayListOfTagSkillsAdapter: JsonAdapter<ArrayList<TagSkills>>

  constructor(moshi: Moshi) {
     // The field lacks an initializer, so the constructor assigns it; it is created once and
     // reused for every list read or written.
     arrayListOfTagSkillsAdapter =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, TagSkills::class.java),
        emptySet(), "tagSkills")
  }

  override fun fromJson(reader: JsonReader): NewHomeItem.TagSkill.RecommendedTagSkill {
    var tagSkills: ArrayList<TagSkills>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With a single option, selectName yields only 0 or -1, so the two branches cover every
      // outcome and no else is needed.
      when (reader.selectName(options)) {
        0 -> tagSkills = arrayListOfTagSkillsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tagSkills", "tagSkills", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "tagSkills" never appeared, tagSkills stays null and missingProperty throws, naming the
    // reader's path.
    return NewHomeItem.TagSkill.RecommendedTagSkill(
        tagSkills = tagSkills ?: throw Util.missingProperty("tagSkills", "tagSkills", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewHomeItem.TagSkill.RecommendedTagSkill?) {
    // A null item throws; callers that must write null wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagSkills")
    arrayListOfTagSkillsAdapter.toJson(writer, value_.tagSkills)
    writer.endObject()
  }

  /**
   * 62 is the exact length: 21 for the prefix, 40 for the type name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.TagSkill.RecommendedTagSkill")
      .append(')')
    }
}
