/*
 * Wraps the list of option strings returned for sign-up.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SignUpOptionResponse (
    val options: List<String>
)
