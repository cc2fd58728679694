/*
 * Lists the ad networks a charge can name; HeartChargeViewModel tracks readiness only for
 * Adpopcorn and Tnk.
 */
package com.evnetra.hellobot.heart_charge.model

/**
 * The ad and offerwall networks the heart charge station offers; value is the name logged for the
 * chosen one.
 */
enum class AdPlatform(val value: String) {
    Vellezo("vellezo"),
    Adpopcorn("adpopcorn"),
    Tnk("tnk"),
    Tapjoy("tapjoy"),
    Admob("admob"),
}
