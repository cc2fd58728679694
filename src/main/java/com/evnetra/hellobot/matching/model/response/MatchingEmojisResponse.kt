/*
 * Moshi body holding the emoji list; the required emojis field must be present.
 */
package com.evnetra.hellobot.matching.model.response

import com.evnetra.hellobot.chatroom.model.Emoji
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class MatchingEmojisResponse(
    val emojis: ArrayList<Emoji>
)
