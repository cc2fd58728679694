/*
 * Carries the language code string returned in a response.
 */
package com.evnetra.hellobot.profile.model.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LanguageResponse(
    val languageCode: String
)
