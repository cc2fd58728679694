/*
 * Data for a response carrying chat rooms and chatbots, where the JSON key "chatRooms" fills
 * chatrooms and both lists are required.
 */
package com.evnetra.hellobot.chat.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.chat.model.ChatRoomData
import com.evnetra.hellobot.friends.model.ChatbotData

@JsonClass(generateAdapter = true)
data class ChatroomResponse(
        @field:Json(name = "chatRooms") var chatrooms: ArrayList<ChatRoomData>,
        var chatbots: ArrayList<ChatbotData>
)
