/*
 * Callback for fingerprint results: failure as text or string resource id, or success.
 */
package com.evnetra.hellobot.lock.utils;

/**
 * 지문 인식 콜백
 *
 */

public interface AuthenticateFingerprint {

    void onFailedFingerprint(String msg);

    void onFailedFingerprint(int arg);

    void onSuccessFingerprint();
}
