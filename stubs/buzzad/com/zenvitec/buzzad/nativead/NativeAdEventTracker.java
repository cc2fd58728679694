package com.zenvitec.buzzad.nativead;

import com.zenvitec.core.log.BuzzLog;

/** Stand-in for the BuzzAd SDK (not served by any registry): the event report of one placement; it only logs. */
public class NativeAdEventTracker {
    private static final String TAG = "NativeAdEventTracker";
    private final String packageName;
    private final String placementId;

    public NativeAdEventTracker(String packageName, String placementId) {
        this.packageName = packageName;
        this.placementId = placementId;
    }

    public void trackNoFill() {
        BuzzLog.d(TAG, "noFill " + placementId);
    }

    public void trackLoaded() {
        BuzzLog.d(TAG, "loaded " + placementId);
    }

    public void trackImpression() {
        BuzzLog.d(TAG, "impression " + placementId);
    }
}
