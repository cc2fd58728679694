/*
 * A User read from JSON, with the id under the key external_id and the profile URL under
 * profile_url.
 */
package com.evnetra.hellobot.matchingchat.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParseableUser(
    @Json(name = "external_id") override val id: String,
    override val type: UserType,
    override val name: String,
    @Json(name = "profile_url") override val profileUrl: String
) : User
