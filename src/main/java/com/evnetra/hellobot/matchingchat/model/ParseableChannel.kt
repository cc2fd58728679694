/*
 * Data class implementing Channel. @Keep stops code shrinking from removing it, and member ids,
 * expiry and reopen time default to empty or zero.
 */
package com.evnetra.hellobot.matchingchat.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class ParseableChannel(
    override val id: String,
    override val created: Long,
    override val unreadCount: Int,
    override val cumulativeMemberIds: ArrayList<String> = arrayListOf(),
    override val expiredSecond: Int = 0,
    override val reopenableEndTimeMillis: Long = 0
) : Channel
