/*
 * Moshi body with the total and unread notification counts, both required.
 */
package com.evnetra.hellobot.notiCenter.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotiCountResponse(
    val notiCount: Int,
    val unreadNotiCount: Int
)
