/*
 * Converts RelationReportsResponse to and from JSON, reading the report list from the key ixmeRen
 * and nextQuery from its own key. The Moshi instance supplies the adapter for the parameterized
 * List of RelationReport, which handles the list elements. fromJson marks each key it sees in a
 * bit mask. It uses the ordinary constructor only when both keys appear, and the cached reflective
 * defaults constructor otherwise.
 */
package com.evnetra.hellobot.relation_reports.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.relation_reports.model.RelationReport
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationReportsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelationReportsResponse>() {
  /**
   * Index order must match the when branches below: 0 is relationReports, 1 is nextQuery.
   */
  private val options: Options = Options.of("ixmeRen", "nextQuery")

  private val listOfRelationReportAdapter: JsonAdapter<List<RelationReport>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelationReport::class.java),
      emptySet(), "ixmeRen")

  /**
   * Nullable, so an explicit JSON null for nextQuery is accepted and still clears its mask bit.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextQuery")

  /**
   * Filled the first time an object is missing a key, and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<RelationReportsResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RelationReportsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RelationReportsResponse {
    var relationReports: List<RelationReport>? = null
    var nextQuery: String? = null
    // Bit 0 is cleared once relationReports is read and bit 1 once nextQuery is read.
    var mask0 = -1
    // selectName matches keys exactly against options, so only the key ixmeRen maps to the report
    // list.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for relationReports throws instead of using the empty default.
          relationReports = listOfRelationReportAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ixmeRen", "ixmeRen", reader)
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
    // Equal to 0xfffffffc only when both keys appeared, e.g. -1 and ~1 and ~2.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      RelationReportsResponse(
        relationReports = relationReports!!,
        nextQuery = nextQuery
      )
    } else {
      // The reflective lookup is cached in the volatile field; concurrent first calls may both
      // look it up, which yields the same constructor.
      val localConstructor = constructorRef ?:
          RelationReportsResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Example: {"nextQuery":null} leaves mask0 at 0xfffffffd. relationReports then arrives here
      // as null with bit 0 set, and the constructor substitutes the empty-list default.
      localConstructor.newInstance(
          relationReports,
          nextQuery,
          mask0,
          null
      )
    }
  }

  /**
   * Null values are rejected here; wrap with nullSafe to allow them.
   */
  override fun toJson(writer: JsonWriter, value_: RelationReportsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ixmeRen")
    // Written under ixmeRen, the same key fromJson reads, so the output parses back into the same
    // fields.
    listOfRelationReportAdapter.toJson(writer, value_.relationReports)
    writer.name("nextQuery")
    nullableStringAdapter.toJson(writer, value_.nextQuery)
    writer.endObject()
  }
}
