/*
 * Plain holder for one review, with its rating, text, link and counts.
 */
package com.evnetra.hellobot.friend_profile.model

data class AiChatReview(
    val name: String,
    val rating: Float,
    val date: String,
    val desc: String,
    val url: String,
    val heartCount : Int,
    val commentCount : Int,

    )
