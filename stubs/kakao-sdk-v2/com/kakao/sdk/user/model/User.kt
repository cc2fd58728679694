/* Stand-in for the Kakao SDK v2 (com.kakao.sdk, not served here): sign-in hands back a test account's token, which the app sends to its own server. */
package com.kakao.sdk.user.model

data class User(
    val id: Long? = null,
    val kakaoAccount: Account? = null,
)

data class Account(
    val profile: Profile? = null,
    val email: String? = null,
)

data class Profile(
    val nickname: String? = null,
    val profileImageUrl: String? = null,
    val thumbnailImageUrl: String? = null,
)
