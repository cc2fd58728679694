package com.evnetra.hellobot.friend_profile.model.response

import com.squareup.moshi.JsonClass

/**
 * The chatbot's follower count after a follow or unfollow, as the server writes it (a string).
 */
@JsonClass(generateAdapter = true)
data class FollowCountResponse(
    val followerCount: String
)
