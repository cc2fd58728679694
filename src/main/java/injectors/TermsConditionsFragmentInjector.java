/*
 * Like ProfileHellobotFragmentInjector, this targets a fragment: one method receiving the
 * TermsConditionsFragment.
 */
package injectors;

import com.evnetra.hellobot.user.TermsConditionsFragment;

/**
 * Implemented by the generated component, which injects the TermsConditionsFragment.
 */
public interface TermsConditionsFragmentInjector {
    void injectTermsConditionsFragment(TermsConditionsFragment termsConditionsFragment);
}
