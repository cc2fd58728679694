/*
 * Data payload that adds a required channelId, named by @Json as "channel_id", to the optional
 * users, channels and messages maps it passes to DataResponse.
 */
package com.evnetra.hellobot.matchingchat.response

import com.squareup.moshi.Json
import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import com.evnetra.hellobot.matchingchat.model.ParseableMessage
import com.evnetra.hellobot.matchingchat.model.ParseableUser

class ChannelResponse(
        @Json(name = "channel_id")
        val channelId: String,
        users: MutableMap<String, ParseableUser>?,
        channels: MutableMap<String, ParseableChannel>?,
        messages: MutableMap<String, ParseableMessage>?
) : DataResponse(users, channels, messages)
