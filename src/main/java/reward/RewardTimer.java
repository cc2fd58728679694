package reward;

import android.content.Context;

import app.chatlog.TokenRepository;
import app.config.AppConfig;

/**
 * The cool-down between two rewarded videos: its length comes from the remote config (ad_cooltime)
 * and it runs from the time the last video was requested, which the preferences keep.
 */
public final class RewardTimer {
    private RewardTimer() {
    }

    public static int getTotalSeconds() {
        return AppConfig.INSTANCE.readServerConfig();
    }

    /** Seconds left of the cool-down; zero or less once it has passed. */
    public static int getRemainingSeconds(Context context) {
        final long elapsedMillis = System.currentTimeMillis() - TokenRepository.INSTANCE.getRewardCooltime();
        return (int) ((getTotalSeconds() * 1000L - elapsedMillis) / 1000L);
    }
}
