/*
 * Defines the analytics events for the notification center: touching the alarm icon, touching a
 * single alarm, and the notification-setting screens. The event name and parameters are chosen by
 * exhaustive when expressions over the sealed subtypes. Every event is enabled, and only the two
 * class events carry parameters, while the setting objects log none.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.notiCenter.model.NotiItemType
import com.evnetra.hellobot.notiCenter.model.response.NotiCountResponse

sealed class NotificationCenterEvent : AnalyticsEvent {
    override val isEnabled = true

    override val name: String
        get() = when (this) {
            is AlarmCenterIconTouch -> "touch_alarm_center_icon"
            is IndividualAlarmTouch -> "touch_individual_alarm"
            is NotiSettingEvent.NotiSettingShow -> "show_set_noticenter"
            is NotiSettingEvent.NotiSettingSetTouch -> "touch_set_noticenter"
            is NotiSettingEvent.NotiSettingTouch -> "touch_notisetting"
        }

    /**
     * A null notiCountResponse still yields both count keys, each holding null. Chatbot alarms are
     * logged as mybot and other alarms by their type value.
     */
    override val parameters: Bundle?
        get() = when (this) {
            is AlarmCenterIconTouch -> bundleOf(
                "unread_alarm_count" to notiCountResponse?.unreadNotiCount,
                "all_alarm_count" to notiCountResponse?.notiCount,
            )

            is IndividualAlarmTouch -> bundleOf(
                "alarm_type" to if (notiType is NotiItemType.Chatbot) "mybot" else notiType.value,
                "alarm_index" to index + 1,
            )

            is NotiSettingEvent.NotiSettingTouch -> null
            is NotiSettingEvent.NotiSettingShow -> null
            is NotiSettingEvent.NotiSettingSetTouch -> null
        }

    class AlarmCenterIconTouch(val notiCountResponse: NotiCountResponse?) : NotificationCenterEvent()

    /**
     * index is zero-based, because the parameters add one before logging it.
     */
    class IndividualAlarmTouch(val notiType: NotiItemType, val index: Int) : NotificationCenterEvent()

    sealed class NotiSettingEvent : NotificationCenterEvent() {
        object NotiSettingTouch : NotiSettingEvent()

        object NotiSettingShow : NotiSettingEvent()

        object NotiSettingSetTouch : NotiSettingEvent()
    }
}
