/*
 * JSON response body holding one required, non-null accessToken string.
 */
package com.evnetra.hellobot.matchingchat.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessTokenResponse(val accessToken: String)
