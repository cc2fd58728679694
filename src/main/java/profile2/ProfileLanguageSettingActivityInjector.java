/*
 * Declares the injection entry point for a ProfileLanguageSettingActivity given by its caller.
 */
package profile2;

import com.evnetra.hellobot.profile.ProfileLanguageSettingActivity;

public interface ProfileLanguageSettingActivityInjector {
    void injectProfileLanguageSettingActivity(ProfileLanguageSettingActivity activity);
}
