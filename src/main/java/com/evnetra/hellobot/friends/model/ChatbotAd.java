/*
 * Wraps one native ad so the chat list can hold it as a ChatbotItem row among the chatbots.
 */
package com.evnetra.hellobot.friends.model;

import com.zenvitec.buzzad.nativead.Ad;

/**
 * Ad row of the chat list: holds one loaded native ad.
 */
public class ChatbotAd extends ChatbotItem {
    private final Ad ad;

    public ChatbotAd(Ad ad) {
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
