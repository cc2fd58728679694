package briveno;

import com.evnetra.hellobot.connect.BriveNoActivity;

/**
 * Injection entry point for BriveNoActivity.
 */
public interface BriveNoInjector {
    void injectBriveNoActivity(BriveNoActivity activity);
}
