/*
 * Hook that HiltFragment calls once to inject a MatchingPrivacyDialog's dependencies.
 */
package hilt;

public interface FragmentComponentInjector {
    void injectFragment(MatchingPrivacyDialog fragment);
}
