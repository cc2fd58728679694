/*
 * Declares an injection entry point that takes a BirthDayBottomSheet, not an activity.
 */
package profile2;

import com.evnetra.hellobot.profile.BirthDayBottomSheet;

public interface ProfileActivityInjector {
    void injectProfileActivity(BirthDayBottomSheet bottomSheet);
}
