/* Stand-in for the Kakao SDK v2 (com.kakao.sdk, not served here): sign-in hands back a test account's token, which the app sends to its own server. */
package com.kakao.sdk.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.model.OAuthToken
import java.util.Date

class LoginClient private constructor() {

    /** True when KakaoTalk is installed and can take the login, as the real client checks. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("kakaokompassauth://authorize"))
            .setPackage(KAKAO_TALK_PACKAGE)
            .resolveActivity(context.packageManager) != null

    /**
     * Neither login opens KakaoTalk or a web page here, unlike the Kakao SDK: context and
     * requestCode are ignored, and the same test token is posted every time, never an error.
     */
    fun loginWithKakaoTalk(
        context: Context,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) = answerTestAccount(callback)

    fun loginWithKakaoAccount(
        context: Context,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) = answerTestAccount(callback)

    private fun answerTestAccount(callback: (OAuthToken?, Throwable?) -> Unit) {
        val now = System.currentTimeMillis()
        val token = OAuthToken(
            accessToken = TEST_ACCOUNT_ACCESS_TOKEN,
            accessTokenExpiresAt = Date(now + 12 * 60 * 60 * 1000L),
            refreshToken = "kakao-test-account-refresh-token",
            refreshTokenExpiresAt = Date(now + 60L * 24 * 60 * 60 * 1000L),
            scopes = listOf("profile"),
        )
        // The real login answers after its sign-in screen returns, on the main thread.
        Handler(Looper.getMainLooper()).post { callback(token, null) }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 10012
        /** The test account's access token the stand-in server accepts for a Kakao sign-in. */
        const val TEST_ACCOUNT_ACCESS_TOKEN = "kakao-test-account-token"
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"

        @JvmStatic
        val instance: LoginClient by lazy { LoginClient() }
    }
}
