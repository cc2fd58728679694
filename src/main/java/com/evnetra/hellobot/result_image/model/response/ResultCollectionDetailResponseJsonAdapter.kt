/*
 * Reads and writes ResultCollectionDetailResponse as a JSON object with Moshi. The constructor
 * builds the name table and resolves one delegate adapter per property. fromJson matches each
 * field name against that table, decodes the value through the matching delegate, and builds the
 * response only after the whole object is read. toJson writes the three fields back in a fixed
 * order through the same delegates.
 */
package com.evnetra.hellobot.result_image.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.result_image.model.CollectionMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem

class ResultCollectionDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResultCollectionDetailResponse>() {
    private val options: JsonReader.Options

    private val listOfCollectionMenuAdapter: JsonAdapter<List<CollectionMenu>>
    private val sparseArrayOfChatbotDataAdapter: JsonAdapter<SparseArray<ChatbotData>>
    private val sparseArrayOfFixedMenuItemAdapter: JsonAdapter<SparseArray<FixedMenuItem>>

    init {
        // Index order here must match the when branches in fromJson: 0 is collectionMenus, 1 is
        // chatbots, 2 is fixedMenus.
        options = JsonReader.Options.of("collectionMenus", "chatbots", "fixedMenus")
        // Delegates are looked up once per adapter instance and reused for every read and write.
        this.listOfCollectionMenuAdapter = moshi.adapter<List<CollectionMenu>>(Types.newParameterizedType(List::class.java, CollectionMenu::class.java), emptySet(), "collectionMenus")
        this.sparseArrayOfChatbotDataAdapter = moshi.adapter<SparseArray<ChatbotData>>(Types.newParameterizedType(SparseArray::class.java, ChatbotData::class.java), emptySet(), "chatbots")
        this.sparseArrayOfFixedMenuItemAdapter = moshi.adapter<SparseArray<FixedMenuItem>>(Types.newParameterizedType(SparseArray::class.java, FixedMenuItem::class.java), emptySet(), "fixedMenus")
    }

    override fun toString(): String {
        // The 52 is only the builder's starting capacity; the returned text is
        // GeneratedJsonAdapter(ResultCollectionDetailResponse).
        return StringBuilder(52).append("GeneratedJsonAdapter(").append("ResultCollectionDetailResponse").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ResultCollectionDetailResponse {
        reader.beginObject()
        var collectionMenus: List<CollectionMenu>? = null
        var chatbots: SparseArray<ChatbotData>? = null
        var fixedMenus: SparseArray<FixedMenuItem>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so unknown fields are skipped
            // along with their values; a repeated known field overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails right away, unlike an absent field, which is only
                // reported after endObject.
                0 -> collectionMenus = listOfCollectionMenuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionMenus", "collectionMenus", reader)
                1 -> chatbots = sparseArrayOfChatbotDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatbots", "chatbots", reader)
                2 -> fixedMenus = sparseArrayOfFixedMenuItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixedMenus", "fixedMenus", reader)
            }
        }
        reader.endObject()
        // All three properties are required; the first absent one, checked in declaration order,
        // throws.
        return ResultCollectionDetailResponse(
            collectionMenus = collectionMenus ?: throw Util.missingProperty("collectionMenus", "collectionMenus", reader),
            chatbots = chatbots ?: throw Util.missingProperty("chatbots", "chatbots", reader),
            fixedMenus = fixedMenus ?: throw Util.missingProperty("fixedMenus", "fixedMenus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultCollectionDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionMenus")
        listOfCollectionMenuAdapter.toJson(writer, value_.collectionMenus)
        writer.name("chatbots")
        sparseArrayOfChatbotDataAdapter.toJson(writer, value_.chatbots)
        writer.name("fixedMenus")
        sparseArrayOfFixedMenuItemAdapter.toJson(writer, value_.fixedMenus)
        writer.endObject()
    }
}
