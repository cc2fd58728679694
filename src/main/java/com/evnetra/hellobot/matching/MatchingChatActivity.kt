/*
 * A screen with no view of its own. start packs the channel id, the partner's id and name, and the
 * entry point into the intent. onCreate hands the channel id to the matching room, opened as not
 * reopened, and closes itself.
 */
package com.evnetra.hellobot.matching

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens a channel with a known partner (user id and public name) from the meet-again list; entry
 * names where it was opened from. The chat itself is the matching room.
 */
class MatchingChatActivity : Activity() {

    companion object {
        @JvmStatic
        fun start(context: Context, channelId: String, userId: String?, userName: String?, entry: String) {
            // The partner's id and name may be null and are put as null extras; the channel id and
            // entry are always given.
            context.startActivity(Intent(context, MatchingChatActivity::class.java).apply {
                putExtra("channelId", channelId)
                putExtra("userId", userId)
                putExtra("userName", userName)
                putExtra("entry", entry)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MatchingRoomActivity.start(this, intent.getStringExtra("channelId"))
        // Finishing right after the start keeps this screen out of the back stack, so back from
        // the room returns to the caller.
        finish()
    }
}
