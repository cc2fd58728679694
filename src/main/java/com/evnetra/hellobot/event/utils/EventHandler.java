/*
 * Callbacks the puzzle event view model forwards its clicks to.
 */
package com.evnetra.hellobot.event.utils;

public interface EventHandler {
    void openGiftInfoPage();
    void getRandomGift(int eventSeq);
    void loadDailyReward(int eventSeq);
    void shareEvent();
}
