/*
 * One method the component implements for MatchingConnectActivity, taking the activity instance.
 */
package matchingconnect;

import com.evnetra.hellobot.connect.MatchingConnectActivity;

/**
 * Injection entry point for MatchingConnectActivity.
 */
public interface MatchingConnectInjector {
    void injectMatchingConnectActivity(MatchingConnectActivity activity);
}
