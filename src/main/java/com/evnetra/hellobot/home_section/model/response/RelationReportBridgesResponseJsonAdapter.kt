/*
 * Moshi adapter for RelationReportBridgesResponse, reading the bridge list from the key
 * cyroLixBridges and an optional nextQuery. fromJson collects both into locals and tracks in a bit
 * mask whether nextQuery was present. If it was, the primary constructor runs; otherwise the
 * reflective defaults constructor, cached in constructorRef, applies the default. The bridge list
 * is required on both paths, and each element is parsed by the adapter Moshi resolves for
 * RelationReportBridgeItem.
 */
package com.evnetra.hellobot.home_section.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home_section.model.RelationReportBridgeItem
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor
import java.util.ArrayList

class RelationReportBridgesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelationReportBridgesResponse>() {
    /**
     * Caches the synthetic defaults constructor so reflection lookup runs once; volatile so other
     * threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<RelationReportBridgesResponse>? = null

    /**
     * Option indexes must match the when branches in fromJson: 0 is relationReportBridges, 1 is
     * nextQuery.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cyroLixBridges",
            "nextQuery")

    /**
     * Built from a parameterized ArrayList type so each element is read as a
     * RelationReportBridgeItem; a JSON null list comes back as null and is rejected in fromJson.
     */
    private val arrayListOfRelationReportBridgeItemAdapter: JsonAdapter<ArrayList<RelationReportBridgeItem>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            RelationReportBridgeItem::class.java), emptySet(), "cyroLixBridges")

    /**
     * Nullable, so nextQuery may be read or written as JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextQuery")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("RelationReportBridgesResponse").append(')')
                }

    override fun fromJson(reader: JsonReader): RelationReportBridgesResponse {
        // Stays null if the key never appears, which makes both construction paths throw
        // missingProperty.
        var relationReportBridges: ArrayList<RelationReportBridgeItem>? = null
        var nextQuery: String? = null
        // Bit 1 set means nextQuery was absent and its default must be used; -1 starts with every
        // parameter marked as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("BlockingMethodInNonBlockingContext")
            when (reader.selectName(options)) {
                // An explicit JSON null for the list is rejected here, separately from the key
                // being missing entirely.
                0 -> relationReportBridges =
                        arrayListOfRelationReportBridgeItemAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("cyroLixBridges", "cyroLixBridges", reader)
                1 -> {
                    nextQuery = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 even when the value read is null, so an explicit null is kept
                    // rather than replaced by the default.
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: a nextQuery key holding null clears bit 1, giving -3, and the primary
        // constructor gets null; with no nextQuery key mask0 stays -1 and the defaults path runs.
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, meaning nextQuery was present, so the primary
        // constructor can be called directly.
        return if (mask0 == 0xfffffffd.toInt()) {
            RelationReportBridgesResponse(
                    relationReportBridges = relationReportBridges ?:
                            throw JsonExceptions.missingProperty("cyroLixBridges",
                            "cyroLixBridges", reader), 
                    nextQuery = nextQuery, 
             )
        } else {
            // When nextQuery was absent, the defaults constructor takes the mask plus a marker
            // argument and applies the default itself.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<RelationReportBridgesResponse> =
                    this.constructorRef ?:
                    RelationReportBridgesResponse::class.java.getDeclaredConstructor(ArrayList::class.java, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: list, nextQuery, mask, then null for the
            // marker.
            localConstructor.newInstance(
                relationReportBridges ?: throw JsonExceptions.missingProperty("cyroLixBridges",
                        "cyroLixBridges", reader),
                nextQuery,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RelationReportBridgesResponse?) {
        if (value == null) {
            // Writing null needs a nullSafe wrapper, because this adapter always emits an object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the same key fromJson reads, so the output parses back.
        writer.name("cyroLixBridges")
        arrayListOfRelationReportBridgeItemAdapter.toJson(writer, value.relationReportBridges)
        writer.name("nextQuery")
        nullableStringAdapter.toJson(writer, value.nextQuery)
        writer.endObject()
    }
}
