/*
 * Runs one fingerprint authentication at a time and forwards its outcome to the constructing
 * context when that context implements AuthenticateFingerprint. Call startListening to begin a
 * session and stopListening to cancel it. The current CancellationSignal and the isCanceled flag
 * are shared between those calls. Errors, help messages and rejected fingers all reach the
 * listener as failures.
 */
package com.evnetra.hellobot.lock.utils;

import android.content.Context;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.evnetra.hellobot.R;

/**
 * FingerprintCompat
 *
 */

public class FingerprintHandler extends FingerprintManagerCompat.AuthenticationCallback {

    private final FingerprintManagerCompat fingerprintManager;
    private final AuthenticateFingerprint listener;
    private CancellationSignal cancellationSignal;
    private boolean isCanceled;

    public FingerprintHandler(Context context, FingerprintManagerCompat fingerprintManager) {
        this.fingerprintManager = fingerprintManager;

        // The listener is fixed here, so a context without the interface gets no callbacks at all.
        if(context instanceof AuthenticateFingerprint) {
            this.listener = (AuthenticateFingerprint) context;
        } else {
            this.listener = null;
        }
    }

    public boolean isFingerprintAuthAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening() {
        // With no hardware or no enrolled fingerprint, nothing starts and the listener is never
        // told.
        if(!isFingerprintAuthAvailable()) {
            return;
        }

        // Each session gets its own signal, so stopListening cancels the latest one, and the flag
        // is cleared again.
        cancellationSignal = new CancellationSignal();
        isCanceled = false;

        // No crypto object, flags 0 and no handler are passed, and this object receives the
        // callbacks.
        fingerprintManager.authenticate(null, 0, cancellationSignal, this, null);
    }

    public void stopListening() {
        // Calling this again, or before any start, does nothing, because the signal is null.
        if(cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            isCanceled = true;
        }
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Error code 5 is swallowed, and every other error is passed on with its message.
        if(errorCode != 5) {
            this.onFailed(errString.toString());
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help messages, which do not end the session, are also reported as failures.
        this.onFailed(helpString.toString());
    }

    @Override
    public void onAuthenticationFailed() {
        // An unrecognised finger reports the resource id of a generic error string rather than
        // text.
        this.onFailed();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if(listener == null) {
            return;
        }

        listener.onSuccessFingerprint();
    }

    private void onFailed() {
        if(listener == null) {
            return;
        }

        listener.onFailedFingerprint(R.string.lock_error_fingerprint);
    }

    private void onFailed(String errString) {
        if(listener == null) {
            return;
        }

        listener.onFailedFingerprint(errString);
    }
}
