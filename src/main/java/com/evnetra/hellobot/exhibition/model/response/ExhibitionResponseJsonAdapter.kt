/*
 * Decodes and encodes ExhibitionResponse, which nests one Exhibition, an optional shortCuts list
 * and a required productGroups list. Each nested value goes to an adapter that Moshi builds from
 * its type: the Exhibition adapter, plus List adapters created from parameterized types for String
 * and for ProductGroup. fromJson accepts keys in any order, skips unknown ones and enforces the
 * required keys after endObject. For example, {"exhibition":{...},"productGroups":[]} parses with
 * shortCuts null, while dropping "productGroups" throws missingProperty.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions

public class ExhibitionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExhibitionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exhibition", "shortCuts",
      "productGroups")

  private val exhibitionAdapter: JsonAdapter<Exhibition> =
      moshi.adapter(Exhibition::class.java, emptySet(), "exhibition")

  /**
   * The declared type allows a null list and also null elements, such as ["a", null]; fromJson
   * stores whatever this adapter returns without a null check.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "shortCuts")

  private val listOfProductGroupAdapter: JsonAdapter<List<ProductGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductGroup::class.java),
      emptySet(), "productGroups")

  override fun toString(): kotlin.String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExhibitionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ExhibitionResponse {
    var exhibition: Exhibition? = null
    var shortCuts: List<String?>? = null
    var productGroups: List<ProductGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> exhibition = exhibitionAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("exhibition",
            "exhibition", reader)
        // There is no null check here, so a missing key and an explicit null both leave shortCuts
        // null.
        1 -> shortCuts = nullableListOfNullableStringAdapter.fromJson(reader)
        2 -> productGroups = listOfProductGroupAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("productGroups",
            "productGroups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExhibitionResponse(
        exhibition = exhibition ?: throw JsonExceptions.missingProperty("exhibition", "exhibition", reader),
        shortCuts = shortCuts,
        productGroups = productGroups ?: throw JsonExceptions.missingProperty("productGroups", "productGroups",
            reader)
    )
  }

  /**
   * Keys are always written in the fixed order exhibition, shortCuts, productGroups, whatever
   * order they were read in.
   */
  override fun toJson(writer: JsonWriter, response: ExhibitionResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exhibition")
    exhibitionAdapter.toJson(writer, response.exhibition)
    writer.name("shortCuts")
    nullableListOfNullableStringAdapter.toJson(writer, response.shortCuts)
    writer.name("productGroups")
    listOfProductGroupAdapter.toJson(writer, response.productGroups)
    writer.endObject()
  }
}
