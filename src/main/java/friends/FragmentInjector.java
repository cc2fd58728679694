/*
 * Member-injection hook, reached by casting the generated component, for FriendsTabFragment.
 */
package friends;

public interface FragmentInjector {
    void inject(FriendsTabFragment friendsTabFragment);
}
