/*
 * Shared view of a chat list entry that MessageData implements: display text, selection, timestamp
 * and visibility.
 */
package com.evnetra.hellobot.chatroom.model.message

import android.content.Context
import java.util.Date

interface MessageItem {
    fun getMessageValue(context: Context): String?
    val valueResId: Int
    var isSelected: Boolean
    var createdAt: Date
    var isShowMessage: Boolean
}
