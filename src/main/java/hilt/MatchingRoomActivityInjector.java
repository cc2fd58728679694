/*
 * Declares the injection entry point for a MatchingRoomActivity given by its caller.
 */
package hilt;

import com.evnetra.hellobot.matching.MatchingRoomActivity;

public interface MatchingRoomActivityInjector {
    void injectMatchingRoomActivity(MatchingRoomActivity activity);
}
