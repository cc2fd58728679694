/*
 * Extends MessageData with one immutable card count. The count is set in the constructor and read
 * through getCount, and the other four arguments go straight to the superclass.
 */
package com.evnetra.hellobot.chatroom.model;

/**
 * A chatbot message that asks the user to pick tarot cards; count is how many cards to pick.
 */
public class TarotMessageData extends MessageData {
    private final int count;

    public TarotMessageData(Direction direction, Type type, int typingSpeed, boolean isShowTyping, int count) {
        // Creation time is set to the current time by the superclass constructor.
        super(direction, type, typingSpeed, isShowTyping);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
