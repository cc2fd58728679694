/*
 * Returns one fixed, fully qualified class name as a constant string.
 */
package app.friends;

public abstract class FriendsViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.friends.viewmodel.FriendsViewModel";
    }
}
