/*
 * Same shape as ChatbotCallback; as a separate type, a chatroom listener cannot be passed where a
 * chatbot one is expected.
 */
package com.evnetra.hellobot.utils.connector;

import com.evnetra.hellobot.friends.model.ChatbotData;

import java.util.ArrayList;

/**
 * Receives the chatroom list (the chatbots the user has a chat with) once RetrofitManager or
 * Caches has loaded it.
 */
public interface ChatroomCallback {
    void loadChatrooms(ArrayList<ChatbotData> chatrooms);
}
