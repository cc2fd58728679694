/* Stand-in for the Kakao SDK v2 (com.kakao.sdk, not served here): sign-in hands back a test account's token, which the app sends to its own server. */
package com.kakao.sdk.auth.model

import java.util.Date

data class OAuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    val refreshTokenExpiresAt: Date? = null,
    val scopes: List<String>? = null,
)
