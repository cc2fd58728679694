/*
 * Declares the injection entry point for a BirthDayListActivity given by its caller.
 */
package profile2;

import com.evnetra.hellobot.profile.BirthDayListActivity;

public interface BirthDayListActivityInjector {
    void injectBirthDayListActivity(BirthDayListActivity activity);
}
