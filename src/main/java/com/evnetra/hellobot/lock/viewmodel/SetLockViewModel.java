/*
 * Backs the lock settings screen: three observable flags drive the layout, and user actions are
 * handed to a SetLockHandler. These methods do not change the flags themselves. They change only
 * through the setters, so the handler's side decides the shown state.
 */
package com.evnetra.hellobot.lock.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

public class SetLockViewModel extends BaseObservable {

    /**
     * Receives the settings screen's toggles and the passcode-change tap.
     */
    public interface SetLockHandler {

        void onCheckAppLock(boolean isChecked);

        void onCheckFingerprint(boolean isChecked);

        void onClickChangePasscode();
    }

    public final ObservableBoolean isAppLocked = new ObservableBoolean();
    public final ObservableBoolean isFingerprintAvailable = new ObservableBoolean();
    public final ObservableBoolean isFingerprintEnabled = new ObservableBoolean();

    private final SetLockHandler handler;

    public SetLockViewModel(SetLockHandler handler) {
        this.handler = handler;
    }

    public void setIsAppLocked(boolean checked) {
        isAppLocked.set(checked);
    }

    public void setIsFingerprintAvailable(boolean checked) {
        isFingerprintAvailable.set(checked);
    }

    public void setIsFingerprintEnabled(boolean checked) {
        isFingerprintEnabled.set(checked);
    }

    /**
     * Forwards the request only. isAppLocked stays as it was until setIsAppLocked is called.
     */
    public void checkAppLock(boolean isChecked) {
        if(handler == null) {
            return;
        }

        handler.onCheckAppLock(isChecked);
    }

    public void checkFingerprint(boolean isChecked) {
        // A null handler drops the action, as in the other two forwarders.
        if(handler == null) {
            return;
        }

        handler.onCheckFingerprint(isChecked);
    }

    public void changePasscode() {
        if(handler == null) {
            return;
        }

        handler.onClickChangePasscode();
    }
}
