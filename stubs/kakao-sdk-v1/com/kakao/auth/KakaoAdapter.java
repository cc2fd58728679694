/* Stand-in for the Kakao SDK v1 (com.kakao.auth, not served here): keeps the adapter the app initialises it with. */
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();
}
