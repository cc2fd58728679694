/*
 * Both start and open pass their arguments unchanged to FriendProfileActivity.start, so either
 * name opens the same screen.
 */
package com.evnetra.hellobot.friend_profile

import android.app.Activity

/**
 * Opens a chatbot's profile (FriendProfileActivity) from the friends tab, a deep link or a chat
 * room.
 */
object FriendProfileLauncher {
    fun start(activity: Activity, chatbotSeq: Int) {
        FriendProfileActivity.start(activity, chatbotSeq)
    }

    fun open(activity: Activity, chatbotSeq: Int) {
        start(activity, chatbotSeq)
    }
}
