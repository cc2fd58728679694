/*
 * Serializes a push token under registration_id, with a type field that defaults to android.
 */
package com.evnetra.hellobot.matchingchat.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenBody(
    @Json(name = "registration_id")
    val registrationId: String,
    val type: String = "android"
)
