/*
 * Serializes and deserializes SectionDetail.GoodsSection as a JSON object with keys "section",
 * "title" and "data", each value handled by an adapter from the supplied Moshi. Parsing records in
 * a mask which optional keys were read. The mask selects between a direct constructor call and a
 * cached reflective constructor that fills in defaults for the rest.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.NewHomeItem
import java.lang.reflect.Constructor
import jsonutil.JsonExceptions

class SectionDetail_GoodsSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionDetail.GoodsSection>() {
  /**
   * 48 is the exact length: 21 + 26 + 1 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SectionDetail.GoodsSection").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "section")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val nullableGoodsAdapter: JsonAdapter<NewHomeItem.Goods?> =
      moshi.adapter<NewHomeItem.Goods?>(NewHomeItem.Goods::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SectionDetail.GoodsSection>? = null

  override fun fromJson(reader: JsonReader): SectionDetail.GoodsSection {
      var section: String? = null
      var title: String? = null
      var data: NewHomeItem.Goods? = null
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue consumes the whole value of an unknown key, including nested objects or
            // arrays, so the loop resumes at the next name.
            reader.skipValue()
          }
          0 -> {
            section = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("section",
                "section", reader)
          }
          1 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            data = nullableGoodsAdapter.fromJson(reader)
            // 0xfffffffb clears bit 2, marking data as supplied; title uses bit 1 via 0xfffffffd,
            // and bit 0 is never touched.
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        }
      }
      reader.endObject()
      return if (mask0 == 0xfffffff9.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        SectionDetail.GoodsSection(
            section = section ?: throw JsonExceptions.missingProperty("section", "section", reader),
            title = title,
            data = data)
      } else {
        val localConstructor: Constructor<SectionDetail.GoodsSection> =
            this.constructorRef ?: SectionDetail.GoodsSection::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, NewHomeItem.Goods::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order, and the trailing null fills the
        // marker slot. If only data was read, mask0 is 0xfffffffb, bit 1 is still set, and title
        // takes its default.
        localConstructor.newInstance(
            section ?: throw JsonExceptions.missingProperty("section", "section", reader),
            title,
            data,
            mask0,
            null)
      }
  }

  /**
   * All three names are always written in fixed order; whether a null title or data value appears
   * depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: SectionDetail.GoodsSection?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("section")
      stringAdapter.toJson(writer, value_.section)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("data")
      nullableGoodsAdapter.toJson(writer, value_.data)
      writer.endObject()
  }
}
