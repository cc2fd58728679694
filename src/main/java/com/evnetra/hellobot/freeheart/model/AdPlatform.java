package com.evnetra.hellobot.freeheart.model;

/**
 * Ad Platform Used in Free Heart
 */
public enum AdPlatform {
    /**
     * Each constant maps to one readiness flag in FreeHeartViewModel.setIsReady.
     */
    TAPJOY_OFFERWALL,
    TAPJOY_VIDEO,
    ADPOPCORN,
    TNK,
}
