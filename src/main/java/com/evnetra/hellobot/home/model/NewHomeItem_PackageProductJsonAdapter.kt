/*
 * Converts NewHomeItem.PackageProduct to and from a JSON object with one required "packages" array
 * of PackageAtHome. fromJson accepts the field anywhere among unknown names, which it skips, and
 * toJson writes only that field.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions
import java.util.ArrayList

public class NewHomeItem_PackageProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewHomeItem.PackageProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("packages")

  /**
   * Items inside the array are parsed and written by the adapter Moshi supplies for PackageAtHome,
   * and this adapter handles only the surrounding object.
   */
  private val arrayListOfPackageAtHomeAdapter: JsonAdapter<ArrayList<PackageAtHome>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, PackageAtHome::class.java),
      emptySet(), "packages")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NewHomeItem.PackageProduct").append(')') }

  public override fun fromJson(reader: JsonReader): NewHomeItem.PackageProduct {
    var packages: ArrayList<PackageAtHome>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for "packages" is an error here, distinct from the field being
          // absent.
          packages = arrayListOfPackageAtHomeAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("packages", "packages", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before returning, so the caller's reader continues
    // after this object.
    reader.endObject()
    return NewHomeItem.PackageProduct(
        packages = packages ?: throw JsonExceptions.missingProperty("packages", "packages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, product: NewHomeItem.PackageProduct?): Unit {
    // Writing null is not supported without nullSafe.
    if (product == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packages")
    arrayListOfPackageAtHomeAdapter.toJson(writer, product.packages)
    writer.endObject()
  }
}
