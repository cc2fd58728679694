/*
 * Declares injectChatroom, the single method the component supplies for the chat room screen.
 */
package injectors;

import com.evnetra.hellobot.chatroom.ChatroomActivity;

/**
 * Implemented by the generated component, which injects the ChatroomActivity.
 */
public interface ChatInjector {
    void injectChatroom(ChatroomActivity chatroomActivity);
}
