/*
 * Function value that starts the given chatroom activity through ChatroomActivity.startChatroom.
 */
package com.evnetra.hellobot.chatroom

private class ChatroomStartAction(private val activity: ChatroomActivity) : () -> Unit {

    override fun invoke() {
        start()
    }

    fun start() {
        ChatroomActivity.startChatroom(activity)
    }
}
