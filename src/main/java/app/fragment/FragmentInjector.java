/*
 * Declares the injection hook that HiltFragmentBase.inject() calls on its generated component.
 */
package app.fragment;

public interface FragmentInjector {
    void inject2(HomeFragment homeFragment);
}
