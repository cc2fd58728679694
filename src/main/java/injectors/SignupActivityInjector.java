/*
 * A single injection method the component implements for the SignupActivity screen.
 */
package injectors;

import com.evnetra.hellobot.user.SignupActivity;

/**
 * Implemented by the generated component, which injects the SignupActivity.
 */
public interface SignupActivityInjector {
    void injectSignupActivity(SignupActivity signupActivity);
}
