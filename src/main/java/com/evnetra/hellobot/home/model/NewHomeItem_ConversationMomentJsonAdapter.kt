/*
 * Converts between a JSON object and NewHomeItem.ConversationMoment with Moshi, where "moments" is
 * a required list and "nextQuery" an optional string. fromJson records in a bit mask whether
 * "nextQuery" was present. It then calls the constructor directly, or, when the key was absent, a
 * reflectively looked-up constructor that receives the mask so the class's own default for
 * nextQuery applies. That constructor is looked up on first use and cached in constructorRef.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.home.model.NewHomeItem.ConversationMoment
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor
import java.util.ArrayList

class NewHomeItem_ConversationMomentJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConversationMoment>() {
    private val options = JsonReader.Options.of("moments", "nextQuery")
    private val arrayListOfConversationMomentItemAdapter:
            JsonAdapter<ArrayList<ConversationMomentUiItem.ConversationMomentItem>> =
        moshi.adapter(
            Types.newParameterizedType(ArrayList::class.java,
                ConversationMomentUiItem.ConversationMomentItem::class.java), emptySet(), "moments")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "nextQuery")

    override fun fromJson(reader: JsonReader): ConversationMoment {
        var moments: ArrayList<ConversationMomentUiItem.ConversationMomentItem>? = null
        var nextQuery: String? = null
        // Bit 1 is cleared once nextQuery has been read; any set bit makes the constructor use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    moments = arrayListOfConversationMomentItemAdapter.fromJson(reader)
                    if (moments == null) {
                        throw JsonExceptions.unexpectedNull("moments", "moments", reader)
                    }
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so the field becomes null rather
                    // than the default.
                    nextQuery = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd is -1 with only bit 1 (value 2) cleared, so after this line mask0
                    // is -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"moments":[],"nextQuery":"q"} mask0 is -3 and the primary constructor is used; for
        // {"moments":[]} mask0 stays -1 and the else branch runs. Both branches throw if "moments"
        // was never read.
        return if (mask0 == 0xfffffffd.toInt()) {
            ConversationMoment(
                moments ?: throw JsonExceptions.missingProperty("moments", "moments", reader),
                nextQuery
            )
        } else {
            // The looked-up constructor takes the two fields plus an Int mask and a final
            // parameter of the marker type, which is passed null below.
            val localConstructor: Constructor<ConversationMoment> =
                this.constructorRef ?: ConversationMoment::class.java.getDeclaredConstructor(
                    ArrayList::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val result = localConstructor.newInstance(
                moments ?: throw JsonExceptions.missingProperty("moments", "moments", reader),
                nextQuery,
                mask0,
                null)
            result
        }
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to others; two threads racing
     * here may both perform the lookup before either stores it.
     */
    @Volatile
    private var constructorRef: Constructor<ConversationMoment>? = null

    override fun toJson(writer: JsonWriter, value_: ConversationMoment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moments")
        arrayListOfConversationMomentItemAdapter.toJson(writer, value_.moments)
        writer.name("nextQuery")
        nullableStringAdapter.toJson(writer, value_.nextQuery)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NewHomeItem.ConversationMoment)"
}
