/*
 * Converts GoodsItem to and from a JSON object with seven fixed keys. Reading matches each name
 * against the options table and hands the value to a shared string, int or double adapter. A bit
 * mask records which of the four numeric fields arrived, and it decides whether the primary
 * constructor or the cached synthetic defaults constructor builds the result. Writing emits all
 * seven keys in the same order.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class GoodsItemJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsItem>() {
  @Volatile
  private var constructorRef: Constructor<GoodsItem>? = null

  /**
   * Key order fixes the indexes selectName returns below, from 0 for imageUrl to 6 for storeUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "name", "originalPrice",
      "discountPrice", "discountPercent", "rating", "storeUrl")

  /**
   * One String adapter serves imageUrl, name and storeUrl; the last argument only names the field
   * in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "originalPrice")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "rating")

  override fun toString(): String = StringBuilder(31)
      .append("GeneratedJsonAdapter(").append("GoodsItem").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): GoodsItem {
    var imageUrl: String? = null
    var name: String? = null
    var originalPrice: Int? = 0
    var discountPrice: Int? = 0
    var discountPercent: Int? = 0
    var rating: Double? = 0.0
    var storeUrl: String? = null
    // Every bit starts set. Bit i stands for constructor parameter i, and clearing it marks that
    // field as read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and its later value wins. A JSON null for any known key
      // throws instead of falling back to a default.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("imageUrl",
              "imageUrl", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name", reader)
        }
        2 -> {
          originalPrice = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("originalPrice",
              "originalPrice", reader)
          // Clears bit 2, the position of originalPrice; the next three cases clear bits 3, 4 and
          // 5.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          discountPrice = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("discountPrice",
              "discountPrice", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          discountPercent = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("discountPercent",
              "discountPercent", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          rating = doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("rating", "rating", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          storeUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("storeUrl",
              "storeUrl", reader)
        }
      }
    }
    reader.endObject()
    // 0xffffffc3 has bits 2 to 5 cleared, so it means all four numeric fields were present. For
    // example, with rating absent only bits 2 to 4 are cleared, giving 0xffffffe3, so the else
    // branch runs.
    return if (mask0 == 0xffffffc3.toInt()) {
      // All parameters with defaults are provided, call the primary constructor directly.
      GoodsItem(
          /* imageUrl = */ imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
          /* name = */ name ?: throw JsonExceptions.missingProperty("name", "name", reader),
          /* originalPrice = */ originalPrice!!,
          /* discountPrice = */ discountPrice!!,
          /* discountPercent = */ discountPercent!!,
          /* rating = */ rating!!,
          /* storeUrl = */ storeUrl ?: throw JsonExceptions.missingProperty("storeUrl", "storeUrl", reader)
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor: Constructor<GoodsItem> = this.constructorRef ?: GoodsItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Integer.TYPE, Integer.TYPE, Integer.TYPE, java.lang.Double.TYPE,
          String::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
      // The constructor uses the declared default for each parameter whose bit is still set.
      // imageUrl, name and storeUrl throw missingProperty when absent in either branch.
      constructor.newInstance(
          /* imageUrl = */ imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
          /* name = */ name ?: throw JsonExceptions.missingProperty("name", "name", reader),
          /* originalPrice = */ originalPrice,
          /* discountPrice = */ discountPrice,
          /* discountPercent = */ discountPercent,
          /* rating = */ rating,
          /* storeUrl = */ storeUrl ?: throw JsonExceptions.missingProperty("storeUrl", "storeUrl", reader),
          /* mask0 = */ mask0,
          /* constructorMarker = */ null
      )
    }
  }

  /**
   * Numeric fields are written even when they equal their defaults; a null value throws, so
   * nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GoodsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("originalPrice")
    intAdapter.toJson(writer, value_.originalPrice)
    writer.name("discountPrice")
    intAdapter.toJson(writer, value_.discountPrice)
    writer.name("discountPercent")
    intAdapter.toJson(writer, value_.discountPercent)
    writer.name("rating")
    doubleAdapter.toJson(writer, value_.rating)
    writer.name("storeUrl")
    stringAdapter.toJson(writer, value_.storeUrl)
    writer.endObject()
  }
}
