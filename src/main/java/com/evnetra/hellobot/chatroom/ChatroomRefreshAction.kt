/*
 * Function value that refreshes the given chatroom activity through
 * ChatroomActivity.refreshChatroom.
 */
package com.evnetra.hellobot.chatroom

private class ChatroomRefreshAction(private val activity: ChatroomActivity) : () -> Unit {

    override fun invoke() {
        refresh()
    }

    fun refresh() {
        ChatroomActivity.refreshChatroom(activity)
    }
}
