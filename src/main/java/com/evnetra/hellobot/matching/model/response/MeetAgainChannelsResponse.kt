/*
 * Pairs an optional MatchingUserInfo with a required list of MatchingChannelInfo, read and written
 * by MeetAgainChannelsResponseJsonAdapter.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.matching.model.MatchingChannelInfo
import com.evnetra.hellobot.matching.model.MatchingUserInfo

@JsonClass(generateAdapter = true)
data class MeetAgainChannelsResponse(
    val myInfo: MatchingUserInfo?,
    val channels: ArrayList<MatchingChannelInfo>
)
