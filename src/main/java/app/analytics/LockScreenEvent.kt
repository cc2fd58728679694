/*
 * Represents lock-screen analytics events for the main view, the settings view and a toggle
 * change, all always enabled. Only the change event has parameters, and both views return a null
 * bundle.
 */
package app.analytics

import android.os.Bundle

sealed class LockScreenEvent : AnalyticsEvent {
    object LockScreenMain : LockScreenEvent()
    object LockScreenSetting : LockScreenEvent()
    class LockScreenChange(
        val lockScreenOn: Boolean
    ) : LockScreenEvent()

    private val enabled: Boolean = true

    override val isEnabled: Boolean get() = enabled

    override val name: String get() = when (val event = this) {
        LockScreenMain -> "view_lock_screen" //잠금화면 조회
        LockScreenSetting -> "view_lock_screen_setting" //잠금화면 설정
        is LockScreenChange -> "change_lock_screen" //잠금화면 변경
    }

    override val parameters: Bundle? get() = when (val event = this) {
        LockScreenMain -> null
        LockScreenSetting -> null
        is LockScreenChange -> Bundle().apply {
            // The Boolean is logged as a string status: true gives "lock_screen_on" and false
            // gives "lock_screen_off".
            putString("status", if (event.lockScreenOn) "lock_screen_on" else "lock_screen_off")
        }
    }
}
