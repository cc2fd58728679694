/*
 * Generic wrapper that exposes a single underlying ad object of type T.
 */
package com.evnetra.hellobot.util.ads.model

interface HellobotAd<T> {
    val ad: T
}
