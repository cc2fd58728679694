/*
 * Model holding MatchingDetail entries read from the JSON key "matchings", plus a blocked flag and
 * an extraAcceptedRequestsNumber count that default when absent.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.matching.model.MatchingDetail

@JsonClass(generateAdapter = true)
data class MatchingInvitationResponse(
        val isBlocked : Boolean = false,
        @Json(name = "matchings")
        val invitations : ArrayList<MatchingDetail>,
        @Json(name = "extraAcceptedRequestsNumber")
        val extraAcceptedCount : Int = 0
)
