/*
 * Added to a Moshi builder, this lets ChatBotType fields be read from a JSON string and written
 * back as type.value.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.friends.model.ChatBotType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A chatbot type as its string value ("hellobot", "facebook", ...); an unknown value reads as null. */
class ChatbotTypeAdapter {
    @FromJson
    fun fromJson(value: String): ChatBotType? = ChatBotType.getValue(value)

    @ToJson
    fun toJson(type: ChatBotType): String = type.value
}
