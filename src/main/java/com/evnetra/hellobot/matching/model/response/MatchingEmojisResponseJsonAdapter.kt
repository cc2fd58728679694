/*
 * Moshi adapter that converts MatchingEmojisResponse to and from a JSON object holding one
 * required array, emojis. Element conversion is delegated to an ArrayList<Emoji> adapter that
 * comes from the Moshi instance at construction, so each Emoji is handled by whatever adapter
 * Moshi resolves for it. Unknown keys are skipped while reading.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.chatroom.model.Emoji

class MatchingEmojisResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchingEmojisResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emojis")

    /**
     * Requesting a parameterized type makes Moshi resolve an adapter for the generic list of Emoji
     * rather than for a raw ArrayList.
     */
    private val arrayListOfEmojiAdapter: JsonAdapter<ArrayList<Emoji>>
            = moshi.adapter<ArrayList<Emoji>>(Types.newParameterizedType(ArrayList::class.java,
            Emoji::class.java), emptySet(), "emojis")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MatchingEmojisResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MatchingEmojisResponse {
        var emojis: ArrayList<Emoji>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for emojis throws and is not treated as an absent key.
                0 -> emojis = arrayListOfEmojiAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emojis", "emojis", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the emojis key never appeared, missingProperty reports it along with the reader's
        // path.
        return MatchingEmojisResponse(
            emojis = emojis ?: throw Util.missingProperty("emojis", "emojis", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: MatchingEmojisResponse?) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // toJson uses the same key that fromJson expects, so round-tripping keeps the list.
        writer.name("emojis")
        arrayListOfEmojiAdapter.toJson(writer, response.emojis)
        writer.endObject()
    }
}
