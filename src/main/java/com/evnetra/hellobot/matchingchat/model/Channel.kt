/*
 * Read-only shape of a chat channel: ids, creation time, unread count, member ids and expiry
 * values.
 */
package com.evnetra.hellobot.matchingchat.model

import java.util.ArrayList

interface Channel {
    val id: String
    val created: Long
    val unreadCount: Int
    val cumulativeMemberIds: ArrayList<String>
    val expiredSecond: Int
    val reopenableEndTimeMillis: Long
}
