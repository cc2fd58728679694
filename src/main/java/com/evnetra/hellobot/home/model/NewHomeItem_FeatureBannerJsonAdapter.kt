/*
 * Converts between a JSON object and NewHomeItem.FeatureBanner with Moshi, through one list
 * adapter for "banners" that is fetched once when the adapter is built. fromJson accepts the key
 * anywhere among other keys, which it skips, and requires a non-null value; toJson writes only
 * that key.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home.model.NewHomeItem.FeatureBanner
import jsonutil.JsonExceptions
import java.util.ArrayList

class NewHomeItem_FeatureBannerJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureBanner>() {
    private val options = JsonReader.Options.of("banners")
    private val arrayListOfFeatureBannerItemAdapter:
            JsonAdapter<ArrayList<FeatureBannerItem>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java,
            FeatureBannerItem::class.java), emptySet(), "banners")

    override fun fromJson(reader: JsonReader): FeatureBanner {
        var banners: ArrayList<FeatureBannerItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banners = arrayListOfFeatureBannerItemAdapter.fromJson(reader)
                    if (banners == null) {
                        throw JsonExceptions.unexpectedNull("banners", "banners", reader)
                    }
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned for the
                    // next hasNext check; for example {"x":{"y":1},"banners":[]} skips the nested
                    // object and still reads banners.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is the only way to reach here with null, since a present null has already
        // thrown inside the loop.
        if (banners == null) {
            throw JsonExceptions.missingProperty("banners", "banners", reader)
        }
        return FeatureBanner(banners)
    }

    override fun toJson(writer: JsonWriter, value_: FeatureBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        arrayListOfFeatureBannerItemAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NewHomeItem.FeatureBanner)"
}
