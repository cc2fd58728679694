/*
 * Decides whether push-related dialogs may be shown and reports the notification permission. Each
 * show method runs a private check against the shared TokenRepository preferences and shows the
 * dialog only when that check passes, then returns the result to the caller. The checks share one
 * rule: with no stored date they allow display. Otherwise they require at least four days since
 * the last display and a count within its cap.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import tracking.AnalyticsHub
import app.chatlog.TokenRepository
import app.preferences.PushPreferences
import app.push.dialog.PushDialogFragment
import util.ChatUtils
import com.evnetra.hellobot.push.model.NightPushType
import com.evnetra.hellobot.push.model.PushDialogType
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object PushPolicy {

    fun showExitBadaPush(fm : FragmentManager, referral: String) : Boolean {
        val exitBadaPushOn = canShowExitBadaPush(TokenRepository.instance)
        if(exitBadaPushOn) {
            PushDialogFragment.showNightPush(fm, NightPushType.ExitBada)
        }
        return exitBadaPushOn
    }

    /**
     * Allowed only from 21:00 to 08:59 Seoul time, so hour 21 or hour 8 passes and hours 9 through
     * 20 do not. The night push preference check must also pass.
     */
    fun isNightPushAllowedNow() : Boolean {
        val seoulTimeZone = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val seoulHour = seoulTimeZone.get(Calendar.HOUR_OF_DAY)
        val shouldShowPush = !(seoulHour < 21 && seoulHour > 8)
        val nightPushOn = canShowNightPush(TokenRepository.instance)

        return nightPushOn && shouldShowPush
    }

    fun showTryBadaPush(fm : FragmentManager, referral: String) : Boolean {
        val tryBadaPushOn = canShowTryBadaPush(TokenRepository.instance)
        if(tryBadaPushOn) {
            PushDialogFragment.showNightPush(fm, NightPushType.TryBada)
        }

        return tryBadaPushOn
    }

    /**
     * Requires both the system notification setting and the stored push flag.
     */
    fun isPushAllowed(context: Context) : Boolean {
        return areNotificationsEnabled(context) && TokenRepository.instance.isPushFlagSet()
    }

    fun showPushDialog(fragmentManager: FragmentManager, pushType: PushDialogType) : Boolean {
        val canShow = canShowPushDialog(TokenRepository.instance)

        if(canShow) {
            PushDialogFragment.showPushType(fragmentManager, pushType)
        }
        return canShow
    }

    /**
     * Records one of two fixed labels as a user property, chosen only by the system notification
     * setting.
     */
    fun reportPushPermission(context: Context) {
        // 푸시 허용 설정 보고
        val isPushAllowed = if (areNotificationsEnabled(context)) "허용" else "비허용"
        AnalyticsHub.instance().setUserProperty("푸시허용여부", isPushAllowed)
    }

    private fun canShowExitBadaPush(pushPrefs: PushPreferences): Boolean {
        if(pushPrefs.isPushDisabled()) return false
        val exitPushCount = pushPrefs.exitCount()
        val exitDate = pushPrefs.exitDate()
        // Since && binds tighter than ||, a missing date alone is enough to allow display.
        // Otherwise both conditions apply: last shown 5 days ago with count 2 passes, while count
        // 3, or only 3 days since, fails.
        return exitDate == null || ChatUtils.daysBetween(exitDate, Date()) >= 4 && exitPushCount <= 2
    }

    private fun canShowPushDialog(pushPrefs: PushPreferences): Boolean {
        // Returns false once the push flag is set, and allows a count of up to 3 rather than 2.
        if(pushPrefs.isPushFlagSet()) return false
        val pushDialogCount = pushPrefs.dialogCount()
        val pushDialogDate = pushPrefs.dialogDate()
        return pushDialogDate == null || ChatUtils.daysBetween(pushDialogDate, Date()) >= 4 && pushDialogCount <= 3
    }

    private fun canShowNightPush(pushPrefs: PushPreferences): Boolean {
        if(pushPrefs.isPushDisabled()) return false
        val nightPushCount = pushPrefs.nightPushCount()
        val nightPushDate = pushPrefs.nightPushDate()
        return nightPushDate == null || ChatUtils.daysBetween(nightPushDate, Date()) >= 4 && nightPushCount <= 2
    }

    private fun canShowTryBadaPush(pushPrefs: PushPreferences): Boolean {
        if(pushPrefs.isPushDisabled()) return false
        val tryBadaPushCount = pushPrefs.tryBadaCount()
        val tryBadaPushDate = pushPrefs.tryBadaDate()
        return tryBadaPushDate == null || ChatUtils.daysBetween(tryBadaPushDate, Date()) >= 4 && tryBadaPushCount <= 2
    }

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
