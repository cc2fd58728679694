/*
 * A single-method interface; the implementing component receives the EmailSignupActivity instance
 * passed in.
 */
package injectors;

import com.evnetra.hellobot.user.EmailSignupActivity;

/**
 * Implemented by the generated component, which injects the EmailSignupActivity.
 */
public interface EmailSignupActivityInjector {
    void injectEmailSignupActivity(EmailSignupActivity emailSignupActivity);
}
