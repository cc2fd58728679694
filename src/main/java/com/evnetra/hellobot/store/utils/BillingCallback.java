/*
 * BillingManager calls these on the store screen. For one fresh purchase, onStartPurchase fires
 * twice: before the Play dialog and again before the server call.
 */
package com.evnetra.hellobot.store.utils;

import com.evnetra.hellobot.store.model.StoreHeart;

/**
 * What the store screen hears from {@link BillingManager}: billing is ready, a purchase started,
 * it ended (whatever its outcome), and the server credited the hearts of {@code heart}.
 */
public interface BillingCallback {
    void onBillingInitialized();

    void onStartPurchase();

    void onCompletedPurchase();

    /**
     * Fires right after onCompletedPurchase, and only when the product id matches a known heart.
     */
    void onSuccessPurchase(StoreHeart heart);
}
