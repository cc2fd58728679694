package ah;

import com.evnetra.hellobot.user.EmailSignupActivity;

/**
 * Implemented by the generated component, which injects the EmailSignupActivity.
 */
public interface BindingInjector {
    void injectEmailSignupActivity(EmailSignupActivity emailSignupActivity);
}
