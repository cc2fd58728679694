/*
 * Data payload pairing a required list of channel ids, named by @Json as "meet_again_channels",
 * with the optional users, channels and messages maps that DataResponse stores.
 */
package com.evnetra.hellobot.matchingchat.response

import com.squareup.moshi.Json
import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import com.evnetra.hellobot.matchingchat.model.ParseableMessage
import com.evnetra.hellobot.matchingchat.model.ParseableUser

class MeetAgainChannelsResponse(
        @Json(name = "meet_again_channels")
        val channelIds: ArrayList<String>,
        users: MutableMap<String, ParseableUser>?,
        channels: MutableMap<String, ParseableChannel>?,
        messages: MutableMap<String, ParseableMessage>?
) : DataResponse(users, channels, messages)
