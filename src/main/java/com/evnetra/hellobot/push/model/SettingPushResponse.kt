/*
 * A Moshi data class holding seven push-setting flags, converted by the generated
 * SettingPushResponseJsonAdapter.
 */
package com.evnetra.hellobot.push.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingPushResponse(
    val dayOn: Boolean,
    val nightOn: Boolean,
    val fortuneOfTodayOn: Boolean,
    val bonusHeartOn: Boolean,
    val chatroomOn: Boolean,
    val heartcoOn: Boolean,
    val followOn: Boolean
)
