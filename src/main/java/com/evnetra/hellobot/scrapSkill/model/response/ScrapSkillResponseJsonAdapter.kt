/*
 * Moshi adapter that converts ScrapSkillResponse to and from JSON, built the same way as the
 * ScrapSkillInfo adapter. Names are matched through the options table, values go to per-type
 * adapters, and required properties are checked once the object is closed. The scraps list is read
 * element by element, so one invalid entry makes the whole response fail.
 */
package com.evnetra.hellobot.scrapSkill.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonExceptions

import java.util.ArrayList

/**
 * Reads and writes ScrapSkillResponse. The list and count are required, and the cursor is
 * optional.
 */
class ScrapSkillResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScrapSkillResponse>() {
  /**
   * Indices 0, 1 and 2 map to the when branches below, so keep the two in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scraps", "totalCount",
      "nextQuery")

  /**
   * The parameterized type keeps the element type, so each list entry is read with the
   * ScrapSkillInfo adapter.
   */
  private val arrayListOfScrapSkillInfoAdapter: JsonAdapter<ArrayList<ScrapSkillInfo>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ScrapSkillInfo::class.java),
      emptySet(), "scraps")

  /**
   * Used for totalCount only; a missing count throws rather than defaulting to zero.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  /**
   * Unlike the other adapters, this one yields null for a JSON null, which is why its branch has
   * no throw.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextQuery")

  /**
   * Capacity 40 is the exact length: 21 characters for GeneratedJsonAdapter(, 18 for
   * ScrapSkillResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ScrapSkillResponse").append(')') }

  override fun fromJson(reader: JsonReader): ScrapSkillResponse {
    var scraps: ArrayList<ScrapSkillInfo>? = null
    var totalCount: Int? = null
    var nextQuery: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for scraps throws at once; an empty array is accepted and gives an empty
        // list.
        0 -> scraps = arrayListOfScrapSkillInfoAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("scraps",
            "scraps", reader)

        1 -> totalCount = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("totalCount", "totalCount",
            reader)
        // Null or absent nextQuery both leave the property null, and no error is raised.
        2 -> nextQuery = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are consumed and ignored.
          reader.skipValue()
        }
      }
    }
    // Example: {"scraps":[],"totalCount":0} yields an empty list, count 0 and nextQuery null,
    // which ScrapSkillViewModel takes as the last page.
    reader.endObject()
    // If scraps or totalCount never appeared, missingProperty is thrown once the whole object has
    // been read.
    return ScrapSkillResponse(
        scraps = scraps ?: throw JsonExceptions.missingProperty("scraps", "scraps", reader),
        totalCount = totalCount ?: throw JsonExceptions.missingProperty("totalCount", "totalCount", reader),
        nextQuery = nextQuery
    )
  }

  /**
   * Null input throws; use nullSafe() to allow writing JSON null.
   */
  override fun toJson(writer: JsonWriter, response: ScrapSkillResponse?) {
    if (response == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in a fixed order: scraps, totalCount, nextQuery.
    writer.beginObject()
    writer.name("scraps")
    arrayListOfScrapSkillInfoAdapter.toJson(writer, response.scraps)
    writer.name("totalCount")
    intAdapter.toJson(writer, response.totalCount)
    writer.name("nextQuery")
    // nextQuery is always written, as JSON null when absent, unless the writer is set to omit
    // nulls.
    nullableStringAdapter.toJson(writer, response.nextQuery)
    writer.endObject()
  }
}
