/*
 * Carries a token string and a dormant flag from a JSON response.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class TokenResponse(
    val token: String,
    val isDormant: Boolean
)
