/*
 * Decodes one channel object for Moshi by reading a peeked copy of the stream field by field, and
 * builds a ParseableChannel only when an id and at least three user history entries are present.
 * Whatever happens in the peeked read, the original reader then skips the whole value. That keeps
 * the surrounding stream aligned, and a bad channel yields null instead of an exception. toJson
 * emits only a string form.
 */
package com.evnetra.hellobot.matchingchat.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import java.util.Date

class ParseableChannelAdapter : JsonAdapter<ParseableChannel>() {
    @FromJson
    override fun fromJson(reader: JsonReader): ParseableChannel? {
        var id: String? = null
        // Numeric fields default to 0 when their key is absent, so a channel with no
        // remain_sec_reopenable gets a deadline of exactly now.
        var createdTimestamp = 0L
        var unread = 0
        var expiredSecondsInLastMessage = 0
        var remainSecReopenable = 0
        val userHistories: ArrayList<String> = arrayListOf()
        // Any read error is printed and swallowed, so a malformed channel never aborts the
        // enclosing parse.
        try {
            // peekJson gives a second reader that shadows the parameter inside this block, so
            // reading it leaves the outer reader's position untouched.
            val reader = reader.peekJson()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "id" -> id = reader.nextString()
                    "created_date_timestamp" -> createdTimestamp = reader.nextLong()
                    "unread" -> unread = reader.nextInt()
                    "expire_sec_in_last_message" -> expiredSecondsInLastMessage = reader.nextInt()
                    "remain_sec_reopenable" -> remainSecReopenable = reader.nextInt()
                    "user_histories" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            userHistories.add(reader.nextString())
                        }
                        reader.endArray()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        } catch (exception: Exception) {
            exception.printStackTrace()
            id = null
        }
        // This skip runs on the outer reader and consumes exactly one value, whether or not the
        // peeked read succeeded.
        reader.skipValue()
        // A failure discards the channel.
        if (id != null && userHistories.size >= 3) {
            // Reopenable seconds become an absolute epoch-millisecond deadline, e.g. now 1,000,000
            // with 30 seconds gives 1,030,000.
            val now = Date().time
            return ParseableChannel(
                id,
                createdTimestamp,
                unread,
                userHistories,
                expiredSecondsInLastMessage,
                now + remainSecReopenable * 1000L
            )
        }
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ParseableChannel?) {
        value?.let {
            // Writes the toString text as a single JSON string, not an object fromJson could read
            // back.
            writer.value(it.toString())
        }
    }
}
