/*
 * Converts a RelationCollectionsResponse to and from a JSON object with the keys "list" and
 * "nextQuery", handing each value to a Moshi adapter for its type. While reading, it records in a
 * bitmask which keys appeared. When both keys appeared, it calls the primary constructor;
 * otherwise a constructor found by reflection fills in defaults for the missing ones. Writing
 * always emits both keys in a fixed order.
 */
package com.evnetra.hellobot.relation_reports.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.relation_reports.model.RelationCollection
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationCollectionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelationCollectionsResponse>() {
  /**
   * The order here sets what selectName returns: 0 for list and 1 for nextQuery.
   */
  private val options: Options = Options.of("list", "nextQuery")

  private val listOfRelationCollectionAdapter: JsonAdapter<List<RelationCollection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelationCollection::class.java),
      emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextQuery")

  /**
   * Looked up once and then reused; if threads race on the first call, each finds the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RelationCollectionsResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RelationCollectionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RelationCollectionsResponse {
    var list: List<RelationCollection>? = null
    var nextQuery: String? = null
    // Starts with all bits set; bit 0 is cleared once list is read and bit 1 once nextQuery is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for list is rejected, while nextQuery accepts null.
          list = listOfRelationCollectionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("list", "list", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextQuery = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were present, so no defaults are needed.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      RelationCollectionsResponse(
        list = list!!,
        nextQuery = nextQuery
      )
    } else {
      val localConstructor = constructorRef ?:
          RelationCollectionsResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      // Set bits tell this constructor which parameters take their defaults; for example, reading
      // only list leaves 0xfffffffe, so nextQuery becomes null.
      localConstructor.newInstance(
          list,
          nextQuery,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelationCollectionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfRelationCollectionAdapter.toJson(writer, value_.list)
    writer.name("nextQuery")
    nullableStringAdapter.toJson(writer, value_.nextQuery)
    writer.endObject()
  }
}
