/*
 * Moshi reads the server's category list into this through an adapter generated from the
 * annotation.
 */
package com.evnetra.hellobot.friends.model.response

import com.evnetra.hellobot.friend_profile.model.ChatbotCategory
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ChatbotCategoryResponse(
    val categories: ArrayList<ChatbotCategory>
)
