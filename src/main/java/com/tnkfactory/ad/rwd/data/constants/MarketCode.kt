/*
 * Single-letter codes name each app market or channel, so any comparison must match these exact
 * uppercase letters.
 */
package com.tnkfactory.ad.rwd.data.constants

object MarketCode {
    /**
     * 마켓 구분
     */
    const val MARKET_ANDROID = "G"
    const val MARKET_TSTORE = "T"
    const val MARKET_OZSTORE = "O"
    const val MARKET_OLLEH = "K"
    const val MARKET_WEB = "W"

    const val MARKET_WEBVIEW = "V"
}
