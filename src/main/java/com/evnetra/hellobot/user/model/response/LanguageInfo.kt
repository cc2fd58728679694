/*
 * One language entry with code, title and in-use flag, read through Moshi.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class LanguageInfo (
    val code: String,
    val title: String,
    val inUse: Boolean
)
