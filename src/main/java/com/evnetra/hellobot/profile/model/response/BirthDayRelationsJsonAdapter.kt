/*
 * Maps BirthDayRelations to and from a JSON object that holds one relations array. Each element
 * goes through the adapter that Moshi resolves for the parameterized List type. fromJson skips
 * unknown names and throws when relations is null or missing. An empty array is accepted and gives
 * an empty list.
 */
package com.evnetra.hellobot.profile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BirthDayRelationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BirthDayRelations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("relations")

  /**
   * Built once from a List<BirthDayRelation> type token so that the element type is kept despite
   * erasure.
   */
  private val listOfBirthDayRelationAdapter: JsonAdapter<List<BirthDayRelation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BirthDayRelation::class.java),
      emptySet(), "relations")

  /**
   * Null top-level values are rejected here; callers that need them wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BirthDayRelations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relations")
    listOfBirthDayRelationAdapter.toJson(writer, value_.relations)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BirthDayRelations {
    var relations: List<BirthDayRelation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> relations = listOfBirthDayRelationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relations",
            "relations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BirthDayRelations(
        relations = relations ?: throw Util.missingProperty("relations", "relations", reader)
    )
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BirthDayRelations").append(')')
    }
}
