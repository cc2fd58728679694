/*
 * Holds a user's id, name and profile URL; the Json annotations map them to the externalId,
 * publicName and publicProfileUrl keys.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchingUserInfo(
        @Json(name = "externalId") val id: String,
        @Json(name = "publicName") val name: String,
        @Json(name = "publicProfileUrl") val profileUrl: String)
