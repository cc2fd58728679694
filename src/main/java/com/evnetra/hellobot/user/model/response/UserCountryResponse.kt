/*
 * Holds the country code string read from a JSON response.
 */
package com.evnetra.hellobot.user.model.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserCountryResponse(
    val countryCode : String
)
