/*
 * Both values are computed fresh on each call from remote config and the saved preference; nothing
 * is cached here.
 */
package reward

import android.content.Context
import com.evnetra.hellobot.utils.database.PreferenceManager
import com.evnetra.hellobot.utils.firebase.RemoteConfigUtil

/**
 * The cooldown between rewarded videos: its length (remote config ad_cooltime, in seconds) and
 * what is left of it since the last video reward time was saved.
 */
object RewardTimer {
    @JvmStatic
    fun getTotalSeconds(): Int = RemoteConfigUtil.getAdCooltime()

    /** Zero or less once the cooldown is over. */
    @JvmStatic
    fun getRemainingSeconds(context: Context): Int {
        val elapsedMillis = System.currentTimeMillis() - PreferenceManager.getInstance(context).videoRewardCooltime
        // Cooltime 60 with 45000 ms elapsed gives (60000 − 45000) / 1000 = 15. The division
        // truncates toward zero, so 500 ms left reads as 0.
        return ((getTotalSeconds() * 1000L - elapsedMillis) / 1000).toInt()
    }
}
