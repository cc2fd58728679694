package ah;

import com.evnetra.hellobot.user.SignupActivity;

/**
 * Implemented by the generated component, which injects the SignupActivity.
 */
public interface ViewInjector {
    void injectSignupActivity(SignupActivity signupActivity);
}
