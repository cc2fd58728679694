/*
 * Moshi-generated JSON request body carrying one device id under key id.
 */
package com.evnetra.hellobot.matchingchat.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceIdBody(val id: String)
