/*
 * Declares the injection hook that HiltFragmentBaseAlt.inject() calls on its generated component.
 */
package app.fragment;

public interface FragmentInjectorAlt {
    void inject(HomeTabFragment homeTabFragment);
}
