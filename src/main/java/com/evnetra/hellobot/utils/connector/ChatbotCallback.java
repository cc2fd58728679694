/*
 * A single-method listener, so a caller can pass a lambda that takes the loaded chatbot list.
 */
package com.evnetra.hellobot.utils.connector;

import com.evnetra.hellobot.friends.model.ChatbotData;

import java.util.ArrayList;

/**
 * Receives the chatbot list once RetrofitManager or Caches has loaded it.
 */
public interface ChatbotCallback {
    void loadChatbots(ArrayList<ChatbotData> chatbots);
}
