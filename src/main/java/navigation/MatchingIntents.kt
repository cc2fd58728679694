package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evnetra.hellobot.R
import com.evnetra.hellobot.matching.MatchingRoomActivity

/** Intents into the matching chat, built from the app's own deep link of a channel. */
object MatchingIntents {
    @JvmStatic
    fun createRoomIntent(context: Context, channelId: String): Intent {
        val uri = Uri.parse("${context.getString(R.string.hellobot_scheme)}://${context.getString(R.string.host_matching)}/$channelId")
        return MatchingRoomActivity.createIntent(context, uri)
    }
}
