/*
 * Declares the injection entry point for a MatchingAgainDetailDialog given by its caller.
 */
package hilt;

import com.evnetra.hellobot.matching.MatchingAgainDetailDialog;

public interface MatchingComponentInjector {
    void injectMatchingFragment(MatchingAgainDetailDialog fragment);
}
