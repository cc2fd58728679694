/*
 * Once added to a Moshi builder, this reads ChatBotStatus from its JSON string and writes
 * status.value back, so fields declared as the enum need no string handling.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.friends.model.ChatBotStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A chatbot status as its string value ("open", "reserve"); an unknown value reads as null. */
class ChatbotStatusAdapter {
    @FromJson
    fun fromJson(value: String): ChatBotStatus? = ChatBotStatus.getValue(value)

    @ToJson
    fun toJson(status: ChatBotStatus): String = status.value
}
