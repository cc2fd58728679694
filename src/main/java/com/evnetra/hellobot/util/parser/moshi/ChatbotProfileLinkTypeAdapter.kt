/*
 * Maps ChatbotLinkType fields through their string type. fromJson returns a non-null type, so
 * reading a string never leaves such a field null.
 */
package com.evnetra.hellobot.util.parser.moshi

import com.evnetra.hellobot.friend_profile.model.response.ChatbotLinkType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A chatbot profile link type as its string value; an unknown value reads as None. */
class ChatbotProfileLinkTypeAdapter {
    @FromJson
    fun fromJson(value: String): ChatbotLinkType = ChatbotLinkType.getValue(value)

    @ToJson
    fun toJson(type: ChatbotLinkType): String = type.type
}
