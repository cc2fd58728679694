/*
 * Turns one message object into a ParseableMessage or, for the Gift type, a ParseableGiftMessage,
 * and returns null whenever required fields are missing or reading fails. It reads every field
 * from a peeked copy of the stream, then skips the value on the original reader, so the caller's
 * position advances by exactly one value. The class has no toJson, so it supplies reading only.
 */
package com.evnetra.hellobot.matchingchat.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.evnetra.hellobot.matchingchat.model.MatchingGift
import com.evnetra.hellobot.matchingchat.model.MessageType
import com.evnetra.hellobot.matchingchat.model.ParseableGiftMessage
import com.evnetra.hellobot.matchingchat.model.ParseableMessage

class ParseableMessageAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): ParseableMessage? {
        var id: String? = null
        var type: String? = null
        var channel: String? = null
        var user: String? = null
        var targetUser: String? = null
        var text: String? = null
        var giftImageUrl: String? = null
        var giftAimationUrl: String? = null
        // coin stays 0 when absent, and that alone makes a Gift fail its coin > 0 check;
        // createdTimestamp likewise falls back to 0.
        var coin = 0
        var animationColorStart: String? = null
        var animationColorEnd: String? = null
        var createdTimestamp = 0L
        // Parse errors are printed and swallowed; a partly read message is never returned.
        try {
            // The local reader shadows the parameter, so everything in this block consumes only
            // the peeked copy.
            val reader = reader.peekJson()
            reader.beginObject()
            while (reader.hasNext()) {
                // Unknown keys are skipped, and if a key repeats, its last value wins. A JSON null
                // on a string key makes nextString throw, which lands in the catch below.
                when (reader.nextName()) {
                    "id" -> id = reader.nextString()
                    "type" -> type = reader.nextString()
                    "channel" -> channel = reader.nextString()
                    "user" -> user = reader.nextString()
                    "target_user" -> targetUser = reader.nextString()
                    "text" -> text = reader.nextString()
                    "image_url" -> giftImageUrl = reader.nextString()
                    "animation_url" -> giftAimationUrl = reader.nextString()
                    "coin" -> coin = reader.nextInt()
                    "start_color_code" -> animationColorStart = reader.nextString()
                    "end_color_code" -> animationColorEnd = reader.nextString()
                    "created_date_timestamp" -> createdTimestamp = reader.nextLong()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Clearing id is enough to reject the message, because every return path below
            // requires it.
            id = null
        }
        // This skip uses the outer reader; without it, the caller would find this message still
        // unread.
        reader.skipValue()
        // A failure discards the message.
        val messageType = MessageType.getValue(type)
        // Every message needs id, channel, a known type and text; user may stay null.
        if (id != null && channel != null && messageType != null && text != null) {
            // The Gift branch has no return of its own when a check fails, so control falls
            // through to the final null.
            when (messageType) {
                // For example, a Gift with every field present but coin 0 returns null, not a
                // plain ParseableMessage.
                MessageType.Gift -> {
                    // A gift also needs target user, both URLs, both colour codes and a positive
                    // coin count, otherwise null is returned rather than a plain message.
                    if (targetUser != null && giftImageUrl != null && giftAimationUrl != null &&
                        animationColorStart != null && animationColorEnd != null && coin > 0) {
                        // The message text doubles as the gift name.
                        return ParseableGiftMessage(
                            id = id,
                            userId = user,
                            channelId = channel,
                            type = messageType,
                            text = text,
                            targetUserId = targetUser,
                            gift = MatchingGift(
                                text = text,
                                imageUrl = giftImageUrl,
                                animationUrl = giftAimationUrl,
                                heart = coin,
                                startColorCode = animationColorStart,
                                endColorCode = animationColorEnd
                            ),
                            created = createdTimestamp
                        )
                    }
                }
                else -> return ParseableMessage(
                    id = id,
                    userId = user,
                    channelId = channel,
                    type = messageType,
                    text = text,
                    created = createdTimestamp
                )
            }
        }
        // Reached for any incomplete message, including gifts that fail their extra checks.
        return null
    }
}
