/*
 * Reads and writes, with Moshi, the one-key JSON object of a relation report bridges home item.
 * The key cyroLixBridges holds an array, which a delegate adapter turns into an ArrayList of
 * RelationReportBridgeHomeItem. fromJson loops over the object's names and toJson writes the same
 * key back; both reject nulls.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.ArrayList

/** [NewHomeItem.RelationReportBridges] home item JSON 어댑터 */
internal class NewHomeItem_RelationReportBridgesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.RelationReportBridges>() {
  /**
   * selectName returns the index of a matching name in this list, so index 0 below must stay in
   * step with the order of names given here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cyroLixBridges")

  /**
   * Built once from the Moshi instance and used in both directions. Each element goes through the
   * adapter Moshi holds for RelationReportBridgeHomeItem.
   */
  private val arrayListOfRelationReportBridgeHomeItemAdapter:
      JsonAdapter<ArrayList<RelationReportBridgeHomeItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      RelationReportBridgeHomeItem::class.java), emptySet(), "cyroLixBridges")

  override fun fromJson(reader: JsonReader): NewHomeItem.RelationReportBridges {
    // Stays null until the key is read; that is how a missing key is detected after the loop.
    var relationReportBridges: ArrayList<RelationReportBridgeHomeItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the key appears twice, the later array replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for this key fails at once rather than being treated as
            // absent.
            relationReportBridges =
                arrayListOfRelationReportBridgeHomeItemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("cyroLixBridges", "cyroLixBridges", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value in the stream; skipValue is needed so the next
          // hasNext/selectName sees a name, not the unknown key's value.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object continues at
    // the next value.
    reader.endObject()
    // A missing key is reported only after the whole object is read, so unknown keys before or
    // after it never cause this error.
    return NewHomeItem.RelationReportBridges(
        relationReportBridges = relationReportBridges ?: throw
            Util.missingProperty("cyroLixBridges", "cyroLixBridges", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewHomeItem.RelationReportBridges?) {
    if (value_ == null) {
      // Nulls are rejected here; a nullable field of this type needs the adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cyroLixBridges")
    // The list is written as a JSON array through the same delegate that reads it.
    arrayListOfRelationReportBridgeHomeItemAdapter.toJson(writer, value_.relationReportBridges)
    writer.endObject()
  }

  /**
   * The capacity is only a starting buffer size; a longer name still builds correctly.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.RelationReportBridges").append(')')
    }
}
