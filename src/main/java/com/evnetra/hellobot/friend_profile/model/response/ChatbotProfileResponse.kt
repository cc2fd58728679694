/*
 * The payload of a chatbot profile response: the chatbot's data, its fixed menu items and its
 * links. All three fields are non-null, and Moshi decodes them through
 * ChatbotProfileResponseJsonAdapter.
 */
package com.evnetra.hellobot.friend_profile.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ChatbotProfileResponse(
    val chatbot: ChatbotData,
    val fixedMenus: ArrayList<FixedMenuItem>,
    val link: ArrayList<ChatbotLink>
)
