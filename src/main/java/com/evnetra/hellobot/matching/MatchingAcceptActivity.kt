/*
 * A screen with no view of its own: it passes its channel id to the matching room, marked as
 * reopened, and finishes at once.
 */
package com.evnetra.hellobot.matching

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** A meet-again request the partner accepted: its channel opens in the matching room. */
class MatchingAcceptActivity : Activity() {

    companion object {
        @JvmStatic
        fun start(context: Context, channelId: String) {
            context.startActivity(Intent(context, MatchingAcceptActivity::class.java).putExtra("channelId", channelId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, getStringExtra gives null, and the room's start then returns
        // without opening anything.
        MatchingRoomActivity.start(this, intent.getStringExtra("channelId"), true)
        finish()
    }
}
