/*
 * A member-injection entry point that BindingFragment calls once, on the first attach.
 */
package chatlist;

/**
 * Implemented by the generated component, which injects the ChatListFragment.
 */
public interface ChatListInjector {
    void injectChatListFragment(ChatListFragment chatListFragment);
}
