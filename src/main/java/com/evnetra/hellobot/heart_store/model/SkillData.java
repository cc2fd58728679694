/*
 * Holds one store skill slot's values in final fields that only the constructor sets, so an
 * instance never changes after it is built.
 */
package com.evnetra.hellobot.heart_store.model;

/**
 * A skill listed in a store skill slot: the chatbot it belongs to, its menu title, its price in
 * hearts and whether it is open yet (a closed one shows as reserved).
 */
public class SkillData {
    private final String chatbotName;
    private final String title;
    private final int price;
    private final boolean opened;

    /**
     * Stores its arguments as given, with no null check on the strings and no range check on the
     * price.
     */
    public SkillData(String chatbotName, String title, int price, boolean opened) {
        this.chatbotName = chatbotName;
        this.title = title;
        this.price = price;
        this.opened = opened;
    }

    public String getChatbotName() {
        return chatbotName;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public boolean isOpened() {
        return opened;
    }
}
