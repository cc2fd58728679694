/*
 * Holds the heart count for the store's header row as a store list item. Unlike StoreHeart, its
 * value can be changed after creation through setHeartCount.
 */
package com.evnetra.hellobot.store.model;

import com.evnetra.hellobot.heart_store.model.StoreItem;

/**
 * Top row of the store tab: the user's current heart count.
 */
public class StoreHeader implements StoreItem {
    private int heartCount;

    public StoreHeader(int heartCount) {
        this.heartCount = heartCount;
    }

    public int getHeartCount() {
        return heartCount;
    }

    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }
}
