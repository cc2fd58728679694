/*
 * Data payload listing the channel ids under "joined_channels", which must be present. It adds the
 * optional users, channels and messages maps that DataResponse stores. Moshi handles it through
 * the matching adapter class.
 */
package com.evnetra.hellobot.matchingchat.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import com.evnetra.hellobot.matchingchat.model.ParseableMessage
import com.evnetra.hellobot.matchingchat.model.ParseableUser

@JsonClass(generateAdapter = true)
class JoinedChannelsResponse(
        @field:Json(name = "joined_channels")
        val channelIds: ArrayList<String>,
        users: MutableMap<String, ParseableUser>?,
        channels: MutableMap<String, ParseableChannel>?,
        messages: MutableMap<String, ParseableMessage>?
) : DataResponse(users, channels, messages)
