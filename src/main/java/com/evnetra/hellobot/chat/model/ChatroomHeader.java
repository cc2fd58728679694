package com.evnetra.hellobot.chat.model;

import com.evnetra.hellobot.friends.model.ChatbotItem;

/**
 * This class handles Chatroom seperator item in Chatlist.
 */

public class ChatroomHeader extends ChatbotItem {
}
