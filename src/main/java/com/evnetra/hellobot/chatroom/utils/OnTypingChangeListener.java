/*
 * Two callbacks: updateTyping takes a message and whether it is typing, and skipTyping takes no
 * arguments.
 */
package com.evnetra.hellobot.chatroom.utils;

import com.evnetra.hellobot.chatroom.model.MessageData;

/**
 * Told when a chat message starts or stops its typing indicator, and when the user skips it.
 */
public interface OnTypingChangeListener {
    void updateTyping(MessageData message, boolean typing);

    void skipTyping();
}
