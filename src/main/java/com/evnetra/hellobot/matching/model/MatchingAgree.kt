/*
 * A consent flag that Moshi reads and writes as a single agree boolean.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchingAgree(val agree: Boolean = false)
