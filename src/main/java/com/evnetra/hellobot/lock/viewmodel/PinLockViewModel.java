/*
 * Gives the lock layout its own names for LockViewModel's state. Each public field holds the same
 * observable object as the parent, not a copy, so when those observables change, the views bound
 * to these names follow.
 */
package com.evnetra.hellobot.lock.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import resource.ResourceProvider;

/**
 * The lock screen's state under the names its layout binds: the prompt (title), the typed digits
 * (keyCount), the result icon (iconRes, shown while isFingerprint) and the fingerprint keypad icon
 * (isVisible).
 */
public class PinLockViewModel extends LockViewModel {

    public final ObservableField<String> title = statusString;
    public final ObservableInt keyCount = typedCount;
    public final ObservableInt iconRes = resultRes;
    public final ObservableBoolean isFingerprint = isVisibleResult;
    public final ObservableBoolean isVisible = isFingerprintEnabled;

    public PinLockViewModel(@NonNull ResourceProvider resourceProvider) {
        super(resourceProvider);
    }
}
