/*
 * Declares the injection entry point for a QuickMatchingActivity given by its caller.
 */
package hilt;

import com.evnetra.hellobot.matching.QuickMatchingActivity;

public interface QuickMatchingActivityInjector {
    void injectQuickMatchingActivity(QuickMatchingActivity activity);
}
