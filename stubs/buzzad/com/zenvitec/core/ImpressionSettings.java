package com.zenvitec.core;

/** Stand-in for the BuzzAd SDK (not served by any registry): how impressions are counted, for every placement. */
public final class ImpressionSettings {
    private static boolean manualImpression = false;

    private ImpressionSettings() {
    }

    public static void setManualImpression(boolean manual) {
        manualImpression = manual;
    }

    public static boolean isManualImpression() {
        return manualImpression;
    }
}
