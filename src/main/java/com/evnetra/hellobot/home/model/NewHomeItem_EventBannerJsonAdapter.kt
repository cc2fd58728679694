/*
 * Converts between a JSON object and NewHomeItem.EventBanner with Moshi; the single field
 * "banners" is a list of EventBannerItem, handled by an adapter obtained once at construction.
 * Reading needs "banners" present and non-null and ignores any other key, and writing emits only
 * that key.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home.model.NewHomeItem.EventBanner
import jsonutil.JsonExceptions
import java.util.ArrayList

class NewHomeItem_EventBannerJsonAdapter(moshi: Moshi) : JsonAdapter<EventBanner>() {
    private val options = JsonReader.Options.of("banners")
    private val arrayListOfEventBannerItemAdapter:
            JsonAdapter<ArrayList<EventBannerItem>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java,
            EventBannerItem::class.java), emptySet(), "banners")

    override fun fromJson(reader: JsonReader): EventBanner {
        var banners: ArrayList<EventBannerItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banners = arrayListOfEventBannerItemAdapter.fromJson(reader)
                    // {"banners":null} fails here, whereas omitting the key fails after the loop
                    // as a missing property; the two cases go through different JsonExceptions
                    // calls.
                    if (banners == null) {
                        throw JsonExceptions.unexpectedNull("banners", "banners", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (banners == null) {
            throw JsonExceptions.missingProperty("banners", "banners", reader)
        }
        return EventBanner(banners)
    }

    override fun toJson(writer: JsonWriter, value_: EventBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        // The list is written by the element adapter Moshi supplied, so each EventBannerItem's
        // JSON shape is decided by that type's adapter, not here.
        arrayListOfEventBannerItemAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewHomeItem.EventBanner)"
}
