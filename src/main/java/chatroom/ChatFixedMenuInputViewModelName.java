package chatroom;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class ChatFixedMenuInputViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.chatroom.viewmodel.ChatFixedMenuInputViewModel";
    }
}
