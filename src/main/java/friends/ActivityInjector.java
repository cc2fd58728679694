/*
 * Member-injection hook that a generated component uses to populate a FriendsFragment.
 */
package friends;

public interface ActivityInjector {
    void inject(FriendsFragment friendsFragment);
}
