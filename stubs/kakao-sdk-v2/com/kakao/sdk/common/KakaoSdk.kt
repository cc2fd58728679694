/* Stand-in for the Kakao SDK v2 (com.kakao.sdk, not served here): sign-in hands back a test account's token, which the app sends to its own server. */
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set

    /**
     * init only keeps appKey in this stub and ignores context, which the Kakao SDK needs in order
     * to set itself up.
     */
    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
