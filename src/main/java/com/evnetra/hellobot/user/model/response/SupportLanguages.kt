/*
 * Wraps a list of LanguageInfo entries read from one JSON key.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SupportLanguages(
    val languages: List<LanguageInfo>
)
