/* Stand-in for Google Mobile Ads (play-services-ads, not served here): no ad fills; loads answer the listener with a no-fill error. */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // No main-thread check, unlike the real load.
        RewardedAdLoadCallback.answerNoFill(callback);
    }
}
