/*
 * Converts between RelationReportBridgeHomeItem and JSON with Moshi. fromJson matches each name
 * against a fixed option list, keeps the value in a local and clears that property's mask bit. It
 * then builds the item through the primary constructor if every defaulted key was read, or else
 * through a cached defaults constructor that fills in the rest from the data class. fixedMenuSeq
 * is carried under the key tordaVelSeq in both directions.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

/**
 * Its only state is the option list, two delegate adapters and the cached constructor, so one
 * instance can read every item of a list.
 */
class RelationReportBridgeHomeItemJsonAdapter(moshi: Moshi) : JsonAdapter<RelationReportBridgeHomeItem>() {
    /**
     * The index of each name here is the case number that selectName returns, so the order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "title", "subTitle",
            "imageUrl", "link", "tordaVelSeq", "chatbotSeq")

    /**
     * The primitive int adapter, reused for seq, tordaVelSeq and chatbotSeq.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(java.lang.Integer.TYPE, emptySet(), "seq")

    /**
     * Reused for title, subTitle, imageUrl and link.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Empty until the first item that lacks a defaulted key is read.
     */
    @Volatile
    private var constructorRef: Constructor<RelationReportBridgeHomeItem>? = null

    /**
     * Declared nullable, yet every path here either returns an item or throws.
     */
    override fun fromJson(reader: JsonReader): RelationReportBridgeHomeItem? {
        // These starting values are placeholders. Whenever a value is never read, its mask bit
        // stays set and the data class default is used.
        var seq: Int? = 0
        var title: String? = null
        var subTitle: String? = null
        var imageUrl: String? = null
        var link: String? = null
        var fixedMenuSeq: Int? = 0
        var chatbotSeq: Int? = 0
        // One bit per defaulted constructor parameter (0, 1, 2, 5, 6), starting all set; a bit is
        // cleared when its key is read. A set bit tells the defaults constructor to use the
        // default.
        var mask = -1
        // Throws unless the next token opens an object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra server fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected, not treated as missing, so it never falls
                    // back to the default.
                    seq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // If a key repeats, its last value wins and the mask bit is simply cleared
                    // again.
                    title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    subTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subTitle", "subTitle", reader)
                    mask = mask and 4.inv()
                }
                // imageUrl and link have no mask bit because they have no default. Absence is
                // reported after the object ends.
                3 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("imageUrl", "imageUrl", reader)
                4 -> link = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("link", "link", reader)
                5 -> {
                    fixedMenuSeq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tordaVelSeq", "tordaVelSeq", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    chatbotSeq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
                    mask = mask and 64.inv()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader continues at the next value.
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly.
        return if (mask == -104) {
            RelationReportBridgeHomeItem(
                    seq = seq!!,
                    title = title as String,
                    subTitle = subTitle as String,
                    imageUrl = imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
                    link = link ?: throw JsonExceptions.missingProperty("link", "link", reader),
                    fixedMenuSeq = fixedMenuSeq!!,
                    chatbotSeq = chatbotSeq!!
            )
        } else {
            // A cached constructor is read once into a local so the volatile field is read only
            // once. Two threads may both look it up; either result is usable.
            val localConstructor: Constructor<RelationReportBridgeHomeItem>? = constructorRef
            // Both branches pass the same arguments; they differ only in where the constructor
            // comes from.
            if (localConstructor == null) {
                // The defaults constructor takes every parameter, then the mask int, then a marker
                // argument that is always passed as null.
                val constructorReturn: Constructor<RelationReportBridgeHomeItem> = RelationReportBridgeHomeItem::class.java.getDeclaredConstructor(java.lang.Integer.TYPE, String::class.java,
                        String::class.java, String::class.java, String::class.java, java.lang.Integer.TYPE,
                        java.lang.Integer.TYPE, java.lang.Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                // Unread properties still pass their placeholder, 0 or null. The set mask bit
                // makes the constructor ignore it and use the default, so an absent title becomes
                // the empty string.
                constructorReturn.newInstance(seq, title, subTitle, imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
                        link ?: throw JsonExceptions.missingProperty("link", "link", reader),
                        fixedMenuSeq, chatbotSeq, mask,
                        null)
            } else {
                localConstructor.newInstance(seq, title, subTitle, imageUrl ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
                        link ?: throw JsonExceptions.missingProperty("link", "link", reader),
                        fixedMenuSeq, chatbotSeq, mask,
                        null)
            }
        }
    }

    /**
     * Writes all seven keys in option order. Every property is non-null, so each key always
     * appears with a value.
     */
    override fun toJson(writer: JsonWriter, value_: RelationReportBridgeHomeItem?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() writes nulls
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        // fixedMenuSeq is written under tordaVelSeq, the key fromJson reads it from, so the output
        // parses back.
        writer.name("tordaVelSeq")
        intAdapter.toJson(writer, value_.fixedMenuSeq)
        writer.name("chatbotSeq")
        intAdapter.toJson(writer, value_.chatbotSeq)
        writer.endObject()
    }

    /**
     * Builds the fixed text GeneratedJsonAdapter(RelationReportBridgeHomeItem); 50 is only the
     * builder's starting capacity.
     */
    override fun toString(): String = StringBuilder(50)
            .append("GeneratedJsonAdapter(")
            .append("RelationReportBridgeHomeItem")
            .append(')')
            .toString()
}
