/*
 * Carries an optional HeartInfo and SpentHeart, decoded by Moshi through a generated adapter;
 * either may be null.
 */
package com.evnetra.hellobot.connect.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.chatroom.model.SpentHeart
import com.evnetra.hellobot.heart.model.HeartInfo

@JsonClass(generateAdapter = true)
data class StartMatchingResponse(
    val heart: HeartInfo?,
    val spentHeart: SpentHeart?,
)
