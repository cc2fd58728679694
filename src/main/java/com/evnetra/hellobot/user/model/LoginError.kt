/*
 * Three fixed log-in failure sources, each carrying the lowercase string held in value.
 */
package com.evnetra.hellobot.user.model

/** Where a log-in failed: the app's own server or a sign-in SDK; value is the analytics name. */
enum class LoginError(val value: String) {
    AppServer("app_server"),
    Kakao("kakao"),
    Facebook("facebook")
}
