/*
 * Sends app events to the trackers through static methods that hold no state. Each method turns
 * its arguments into what FAManager expects: an enum's value string, the price and heart count,
 * and a flag for where the store sits. For the purchase path and the heart gauge, the same object
 * then goes on to AppsFlyerAnalytics, always after Firebase. Sign-up and sign-in share one
 * FAManager call and differ only in the Sign value.
 */
package com.evnetra.hellobot.utils.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evnetra.hellobot.freeheart.model.HeartGauge;
import com.evnetra.hellobot.main.MainActivity;
import com.evnetra.hellobot.store.model.StoreHeart;
import com.evnetra.hellobot.user.model.AccountData;

/**
 * The analytics events the v1 screens send, each to every tracker that takes it: Firebase
 * (FAManager) and, for store and free-heart events, AppsFlyer (AppsFlyerAnalytics).
 */
public class HellobotAnalytics {

    /**
     * Only Firebase gets the account here; AppsFlyerAnalytics is not called.
     */
    public static void setUserProperties(Context context, AccountData data) {
        FAManager.setProperties(context, data);
    }

    /** {@code type} is the account type's value, e.g. "email" or "kakao". */
    public static void signUp(Context context, String type) {
        FAManager.signupOrSignin(context, FAManager.Sign.SIGN_UP.value, type);
    }

    public static void signIn(Context context, String type) {
        FAManager.signupOrSignin(context, FAManager.Sign.SIGN_IN.value, type);
    }

    public static void viewStoreScreen(Context context) {
        FAManager.logEvent(context, FAManager.Store.VIEW_SCREEN.value);
    }

    /** The store in the main tab logs as "tab", the store screen as "screen". */
    public static void selectItemForPay(Context context, StoreHeart heart) {
        // The flag is true only when the context is MainActivity itself, so the store in any other
        // activity, or behind a wrapped context, logs as the screen.
        FAManager.coinPurchase(context, FAManager.Store.SELECT_ITEM_FOR_PAY.value, heart.getPrice(),
                heart.getHeartNumber(), context instanceof MainActivity);
        AppsFlyerAnalytics.initiatedCheckout(context, heart);
    }

    public static void purchaseHeart(Context context, StoreHeart heart) {
        // heart must not be null: its getters run before either tracker is called, so a null would
        // reach neither.
        FAManager.coinPurchase(context, FAManager.Store.PAY_COIN.value, heart.getPrice(),
                heart.getHeartNumber(), context instanceof MainActivity);
        AppsFlyerAnalytics.coinPurchase(context, heart);
    }

    public static void viewChargeHeart(@NonNull Context context, @NonNull HeartGauge data) {
        FAManager.viewChargeHeart(context, data);
        AppsFlyerAnalytics.viewChargeHeart(context, data);
    }
}
