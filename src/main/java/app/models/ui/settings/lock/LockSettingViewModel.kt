/*
 * Holds the switch states of the lock settings screen and passes the user's changes to a
 * SetLockHandler. update sets all of the flags from the current state, and the change callbacks
 * call the handler only when the new value differs from the flag.
 */
package app.models.ui.settings.lock

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.evnetra.hellobot.lock.viewmodel.SetLockViewModel

/**
 * The lock settings screen: the app-lock switch (switchBFlag), the fingerprint switch
 * (switchAFlag) and the rows shown only while the lock is on (lockEnabled).
 */
class LockSettingViewModel(private val handler: SetLockViewModel.SetLockHandler) : BaseObservable() {
    @JvmField val switchAFlag = ObservableBoolean()
    @JvmField val switchBFlag = ObservableBoolean()
    @JvmField val lockEnabled = ObservableBoolean()

    fun update(locked: Boolean, fingerprintEnabled: Boolean) {
        lockEnabled.set(locked)
        switchBFlag.set(locked)
        // The fingerprint switch can be on only while the lock is on, so update(false, true)
        // leaves it false.
        switchAFlag.set(locked && fingerprintEnabled)
    }

    /** The app-lock switch; the flags change once the handler has applied it. */
    fun onSwitchBChanged(checked: Boolean) {
        // Equal values are ignored, so a callback fired by update setting the switch itself never
        // reaches the handler.
        if (checked != switchBFlag.get()) handler.onCheckAppLock(checked)
    }

    fun onSwitchAChanged(checked: Boolean) {
        if (checked != switchAFlag.get()) handler.onCheckFingerprint(checked)
    }

    /** "Change passcode". */
    fun onLabelClick() {
        handler.onClickChangePasscode()
    }
}
