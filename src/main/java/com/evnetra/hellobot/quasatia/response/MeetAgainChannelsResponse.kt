package com.evnetra.hellobot.quasatia.response

import com.squareup.moshi.Json
import com.evnetra.hellobot.quasatia.model.ParseableChannel
import com.evnetra.hellobot.quasatia.model.ParseableMessage
import com.evnetra.hellobot.quasatia.model.ParseableUser

/**
 * Like JoinedChannelsResponse but reads "meet_again_channels"; the three maps may be null.
 */
class MeetAgainChannelsResponse(
        @Json(name = "meet_again_channels")
        val channelIds: ArrayList<String>,
        users: MutableMap<String, ParseableUser>?,
        channels: MutableMap<String, ParseableChannel>?,
        messages: MutableMap<String, ParseableMessage>?
) : DataResponse(users, channels, messages)
