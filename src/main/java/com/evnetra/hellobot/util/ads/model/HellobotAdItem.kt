/*
 * Marks an item that may hold one HellobotAd, or null when none.
 */
package com.evnetra.hellobot.util.ads.model

interface HellobotAdItem<H: HellobotAd<*>> {
    var hellobotAd: H?
}
