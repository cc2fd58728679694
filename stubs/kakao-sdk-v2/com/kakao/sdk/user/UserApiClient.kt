/* Stand-in for the Kakao SDK v2 (com.kakao.sdk, not served here): sign-in hands back a test account's token, which the app sends to its own server. */
package com.kakao.sdk.user

import android.os.Handler
import android.os.Looper
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.Profile
import com.kakao.sdk.user.model.User

class UserApiClient private constructor() {

    /** Answers the test account's profile on the main thread, as the real request does. */
    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        // No request is sent: every call answers this same user and never an error, unlike the
        // Kakao API.
        val user = User(
            id = 1L,
            kakaoAccount = Account(
                profile = Profile(nickname = "Kakao Tester", profileImageUrl = null, thumbnailImageUrl = null),
                email = "kakao-tester@example.com",
            ),
        )
        Handler(Looper.getMainLooper()).post { callback(user, null) }
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
