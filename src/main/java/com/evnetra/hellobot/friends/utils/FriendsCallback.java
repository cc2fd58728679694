/*
 * Single-method callback that receives two chatbot lists, hellobots first and snsbots second.
 */
package com.evnetra.hellobot.friends.utils;

import com.evnetra.hellobot.friends.model.ChatbotData;

import java.util.ArrayList;

public interface FriendsCallback {
    void loadFriends(ArrayList<ChatbotData> hellobots, ArrayList<ChatbotData> snsbots);
}
