/*
 * JSON request body describing a report within a channel, optionally naming a target_user.
 */
package com.evnetra.hellobot.matchingchat.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportUserBody(
    val channel: String,
    val description: String,
    @Json(name = "target_user")
    val targetUser: String? = null,
    @Json(name = "and_leave")
    val andLeave: Boolean = true
)
