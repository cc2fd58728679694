/*
 * Converts ProductGroup to and from JSON with Moshi, reading and writing the same eight keys.
 * Three delegate adapters are fetched from Moshi once, at construction: one for Int, one shared by
 * all six nullable strings, and one for the product list. fromJson gathers values into local
 * nullable variables and builds the object only after the closing brace. Because of that, required
 * fields are checked once the whole object has been read.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions

class ProductGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductGroup>() {
  /**
   * The order of these names fixes the indexes that selectName returns, so the when branches in
   * fromJson (0 for seq through 7 for products) must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq",
      "shortCut", "mainTitle", "mainTitleColor", "subTitle", "subTitleColor", "imageUrl", "products")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "seq")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shortCut")

  private val listOfExhibitProductAdapter: JsonAdapter<List<ExhibitProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExhibitProduct::class.java),
      emptySet(), "products")

  override fun toJson(writer: JsonWriter, value: ProductGroup?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
    }
    // All eight keys are written in declaration order through their delegate adapters, including
    // the null strings.
    writer.beginObject()
    writer.name("seq")
    this.intAdapter.toJson(writer, value.seq)
    writer.name("shortCut")
    this.nullableStringAdapter.toJson(writer, value.shortCut)
    writer.name("mainTitle")
    this.nullableStringAdapter.toJson(writer, value.mainTitle)
    writer.name("mainTitleColor")
    this.nullableStringAdapter.toJson(writer, value.mainTitleColor)
    writer.name("subTitle")
    this.nullableStringAdapter.toJson(writer, value.subTitle)
    writer.name("subTitleColor")
    this.nullableStringAdapter.toJson(writer, value.subTitleColor)
    writer.name("imageUrl")
    this.nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("products")
    this.listOfExhibitProductAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ProductGroup").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductGroup {
    var seq: Int? = null
    var shortCut: String? = null
    var mainTitle: String? = null
    var mainTitleColor: String? = null
    var subTitle: String? = null
    var subTitleColor: String? = null
    var imageUrl: String? = null
    var products: List<ExhibitProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(this.options)) {
        // seq and products are required: an explicit JSON null fails here with unexpectedNull,
        // while an absent key is caught later by missingProperty.
        0 -> seq = this.intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq",
            "seq", reader)
        // The six string fields accept either null or a missing key, and they stay null in both
        // cases.
        1 -> shortCut = this.nullableStringAdapter.fromJson(reader)
        2 -> mainTitle = this.nullableStringAdapter.fromJson(reader)
        3 -> mainTitleColor = this.nullableStringAdapter.fromJson(reader)
        4 -> subTitle = this.nullableStringAdapter.fromJson(reader)
        5 -> subTitleColor = this.nullableStringAdapter.fromJson(reader)
        6 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
        7 -> products = this.listOfExhibitProductAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("products", "products", reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Unknown keys are consumed, name and value, so extra fields in the input do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"seq":3,"products":[],"extra":1} yields seq 3, an empty product list and six null
    // strings; without "products", this line throws.
    return ProductGroup(
        seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
        shortCut = shortCut,
        mainTitle = mainTitle,
        mainTitleColor = mainTitleColor,
        subTitle = subTitle,
        subTitleColor = subTitleColor,
        imageUrl = imageUrl,
        products = products ?: throw JsonExceptions.missingProperty("products", "products", reader)
    )
  }
}
