/* Stand-in for the Kakao SDK v1 (com.kakao.auth, not served here): keeps the adapter the app initialises it with. */
package com.kakao.auth;

public final class KakaoSDK {
    private static KakaoAdapter adapter;

    private KakaoSDK() {}

    public static synchronized void init(KakaoAdapter kakaoAdapter) {
        adapter = kakaoAdapter;
    }

    public static synchronized KakaoAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException("KakaoSDK is not initialized");
        }
        return adapter;
    }
}
