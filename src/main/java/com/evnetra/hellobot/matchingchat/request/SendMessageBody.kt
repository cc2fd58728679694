/*
 * JSON request body holding the single required, non-null text field.
 */
package com.evnetra.hellobot.matchingchat.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageBody(val text: String)
