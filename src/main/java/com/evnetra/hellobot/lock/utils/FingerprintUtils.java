/*
 * Checks whether fingerprint unlock can be offered right now.
 */
package com.evnetra.hellobot.lock.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * 지문 센서 사용 가능 여부
 *
 */

public class FingerprintUtils {

    public static boolean isFingerprintAvailable(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if(keyguardManager == null) {
            return false;
        }

        // Below Android M this always returns false, whatever the compat manager reports.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        // All three must hold: a secured lock screen, sensor hardware, and at least one enrolled
        // fingerprint.
        return keyguardManager.isKeyguardSecure() && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }
}
