/*
 * Returns one fixed, fully qualified class name as a constant string.
 */
package app.chat2;

public abstract class ChatListViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.chat.viewmodel.ChatListViewModel";
    }
}
