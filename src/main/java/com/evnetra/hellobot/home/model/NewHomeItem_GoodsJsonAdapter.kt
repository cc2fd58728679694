/*
 * Maps NewHomeItem.Goods to and from a JSON object holding one required "goodsList" array of
 * GoodsItem, with element handling left to an adapter requested from Moshi. Unknown names are
 * skipped, so extra fields in the input do not stop parsing.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions
import java.util.ArrayList

public class NewHomeItem_GoodsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.Goods>() {
  private val options: JsonReader.Options = JsonReader.Options.of("goodsList")

  private val arrayListOfGoodsItemAdapter: JsonAdapter<ArrayList<GoodsItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, GoodsItem::class.java),
      emptySet(), "goodsList")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.Goods").append(')') }

  public override fun fromJson(reader: JsonReader): NewHomeItem.Goods {
    var goodsList: ArrayList<GoodsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 means "goodsList" matched, and -1 means any other name, whose name and value must both
      // be skipped to leave the reader on the next entry.
      when (reader.selectName(options)) {
        0 -> {
          goodsList = arrayListOfGoodsItemAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("goodsList", "goodsList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "goodsList" throws here, while {"goodsList": []} gives a Goods with an empty list.
    return NewHomeItem.Goods(
        goodsList = goodsList ?: throw JsonExceptions.missingProperty("goodsList", "goodsList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, goods: NewHomeItem.Goods?): Unit {
    // Writing null is refused, so nullable values need a nullSafe wrapper.
    if (goods == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goodsList")
    arrayListOfGoodsItemAdapter.toJson(writer, goods.goodsList)
    writer.endObject()
  }
}
