/*
 * Converts a TagSkillsResponse to and from a JSON object with the keys skills, nextQuery, chatbots
 * and fixedMenus. Each value is handed to a Moshi adapter that is looked up once, in the
 * constructor. Reading collects the four values into locals and records in a bit mask whether
 * nextQuery appeared. That mask decides whether the object is built directly or through a
 * constructor found by reflection that fills in nextQuery's default. Writing emits the four keys
 * in a fixed order.
 */
package com.evnetra.hellobot.home_section.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.ChatbotSkillSeq
import com.evnetra.hellobot.skill.model.FixedMenuItem
import java.lang.reflect.Constructor

internal class TagSkillsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TagSkillsResponse>() {
    /**
     * selectName returns the index of the matched name in this list, so 0 to 3 in fromJson stand
     * for these four keys in this order; reordering the list without changing fromJson would put
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("skills", "nextQuery", "chatbots", "fixedMenus")

    /**
     * The last argument is the property name Moshi uses when it reports an error; skills must not
     * be null, and fromJson rejects a null result from this adapter.
     */
    private val arrayListOfChatbotSkillSeqAdapter: JsonAdapter<ArrayList<ChatbotSkillSeq>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                ChatbotSkillSeq::class.java,
            ),
            emptySet(),
            "skills",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nextQuery",
        )

    /**
     * Moshi must be able to supply an adapter for SparseArray of ChatbotData, otherwise the lookup
     * fails when this adapter is created.
     */
    private val nullableSparseArrayOfChatbotDataAdapter:
        JsonAdapter<SparseArray<ChatbotData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                SparseArray::class.java,
                ChatbotData::class.java,
            ),
            emptySet(),
            "chatbots",
        )

    private val nullableSparseArrayOfFixedMenuItemAdapter:
        JsonAdapter<SparseArray<FixedMenuItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                SparseArray::class.java,
                FixedMenuItem::class.java,
            ),
            emptySet(),
            "fixedMenus",
        )

    /**
     * Caches the reflective constructor after its first lookup; Volatile makes a value stored by
     * one thread visible to others, and if two threads race, each only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TagSkillsResponse>? = null

    override fun toJson(writer: JsonWriter, value: TagSkillsResponse?): Unit {
        if (value == null) {
            // Only non-null values are accepted; nullable TagSkillsResponse values need the
            // nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written; how a null nextQuery, chatbots or fixedMenus appears
        // is left to the delegate adapters and the writer.
        writer.beginObject()
        writer.name("skills")
        this.arrayListOfChatbotSkillSeqAdapter.toJson(writer, value.skills)
        writer.name("nextQuery")
        this.nullableStringAdapter.toJson(writer, value.nextQuery)
        writer.name("chatbots")
        this.nullableSparseArrayOfChatbotDataAdapter.toJson(writer, value.chatbots)
        writer.name("fixedMenus")
        this.nullableSparseArrayOfFixedMenuItemAdapter.toJson(writer, value.fixedMenus)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TagSkillsResponse {
        var skills: ArrayList<ChatbotSkillSeq>? = null
        var nextQuery: String? = null
        var chatbots: SparseArray<ChatbotData>? = null
        var fixedMenus: SparseArray<FixedMenuItem>? = null
        // Bit 1 is cleared once "nextQuery" is read; a set bit means its default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for skills fails here with unexpectedNull; a missing
                // skills key is caught later by missingProperty.
                0 -> skills =
                    this.arrayListOfChatbotSkillSeqAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skills", "skills", reader)
                1 -> {
                    nextQuery = this.nullableStringAdapter.fromJson(reader)
                    // Worked example: -1 and ~(1 shl 1) is -3, which has every bit set except bit
                    // 1.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> chatbots = this.nullableSparseArrayOfChatbotDataAdapter.fromJson(reader)
                3 -> fixedMenus = this.nullableSparseArrayOfFixedMenuItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when nextQuery was present, even with a null value, so that value is passed
        // as read instead of falling back to the default.
        if (mask0 == (1 shl 1).inv()) {
            return TagSkillsResponse(
                skills = skills ?: throw Util.missingProperty("skills", "skills", reader),
                nextQuery = nextQuery,
                chatbots = chatbots,
                fixedMenus = fixedMenus,
            )
        } else {
            // Reached when nextQuery was absent; this looks up the Kotlin default-argument
            // constructor, which takes the four values plus an int mask and a marker.
            val localConstructor: Constructor<TagSkillsResponse> = this.constructorRef
                ?: TagSkillsResponse::class.java.getDeclaredConstructor(
                    ArrayList::class.java,
                    String::class.java,
                    SparseArray::class.java,
                    SparseArray::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 is still -1 here, and its set bit 1 makes the constructor use nextQuery's
            // default in place of the null passed; the last argument, null, fills the marker slot.
            return localConstructor.newInstance(
                skills ?: throw Util.missingProperty("skills", "skills", reader),
                nextQuery,
                chatbots,
                fixedMenus,
                mask0,
                null,
            )
        }
    }

    /**
     * The string names the adapter and its target type, which helps when adapters show up in logs
     * or error messages.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TagSkillsResponse").append(')')
    }
}
