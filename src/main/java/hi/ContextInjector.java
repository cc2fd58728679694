package hi;

import com.evnetra.hellobot.user.TermsConditionsFragment;

/**
 * Implemented by the generated component, which injects the TermsConditionsFragment.
 */
public interface ContextInjector {
    void injectTermsConditionsFragment(TermsConditionsFragment termsConditionsFragment);
}
