package com.zenvitec.buzzad;

import android.content.Context;

import com.zenvitec.core.BuzzCore;

/** Stand-in for the BuzzAd SDK (not served by any registry): the SDK's entry; init keeps the application context. */
public final class BuzzSDKInternal {
    private static final BuzzSDKInternal INSTANCE = new BuzzSDKInternal();

    private final UserProfile userProfile = new UserProfile();

    private BuzzSDKInternal() {
    }

    public static void init(Context context) {
        BuzzCore.init(context);
    }

    public static BuzzSDKInternal getInstance() {
        return INSTANCE;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }
}
