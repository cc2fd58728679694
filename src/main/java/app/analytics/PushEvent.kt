/*
 * Defines push-notification analytics events as a sealed hierarchy, where each event's family and
 * leaf class decide both the logged name and its parameter bundle. The name getter maps each leaf
 * to a fixed key and, for typed, slot, referral or result variants, appends that field's value.
 * The parameters getter first picks the family and builds a bundle from that family's shared
 * fields. It then adds "result", and for some families "response", only for leaves that carry a
 * result. The field-less NotiSettingEvent and AlarmSetEvent objects fall through to a null bundle.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * 푸시 관련 이벤트
 */
sealed class PushEvent : AnalyticsEvent {
    /**
     * Every event in this hierarchy reports true, so none can be turned off through this flag.
     */
    override val isEnabled: Boolean get() = true

    /**
     * Because the hierarchy is sealed, this when must cover every leaf, and a new subclass without
     * a branch will not compile. Interpolated values go into the name unchanged:
     * TouchRejectSlotResultEvent("top", "OK") yields "touch_reject_push_top_OK".
     */
    override val name: String
        get() = when (this) {
            is PopupEvent.ViewPopupEvent -> "view_os_push_popup"
            is PopupEvent.TouchPopupEvent -> "touch_os_push_popup"
            is PopupEvent.TouchPopupOkEvent -> "touch_os_push_popup_ok"
            is PopupEvent.TouchPopupOkTypedEvent -> "touch_os_push_popup_ok_${this.popupType}"
            is SuggestPushEvent.ViewSuggestEvent -> "view_suggest_push"
            is SuggestPushEvent.ViewSuggestSlotEvent -> "view_suggest_push_${this.slot}"
            is SuggestPushEvent.TouchSuggestEvent -> "touch_suggest_push"
            is SuggestPushEvent.TouchSuggestSlotEvent -> "touch_suggest_push_${this.slot}"
            is SuggestPushEvent.TouchSuggestOkEvent -> "touch_suggest_push_ok"
            is SuggestPushEvent.TouchSuggestOkReferralEvent -> "touch_suggest_push_ok_${this.referral}"
            is ToggleEvent.TouchToggleEvent -> "touch_push_toggle"
            is ToggleEvent.TouchToggleOnEvent -> "touch_push_toggle_on"
            is ToggleEvent.TouchToggleOnTypedEvent -> "touch_push_toggle_on_${this.type}"
            is RejectEvent.ViewRejectEvent -> "view_reject_push"
            is RejectEvent.ViewRejectSlotEvent -> "view_reject_push_${this.slot}"
            is RejectEvent.TouchRejectEvent -> "touch_reject_push"
            is RejectEvent.TouchRejectResultEvent -> "touch_reject_push_${this.result}"
            is RejectEvent.TouchRejectSlotEvent -> "touch_reject_push_${this.slot}"
            is RejectEvent.TouchRejectSlotResultEvent -> "touch_reject_push_${this.slot}_${this.result}"
            is NotiSettingEvent.ShowAlarmNotiSettingEvent -> "show_set_alarm_notisetting"
            is NotiSettingEvent.TouchAlarmNotiSettingEvent -> "touch_set_alarm_notisetting"
            is AlarmSetEvent.ShowMybotAlarmEvent -> "show_set_mybot_alarm"
            is AlarmSetEvent.TouchMybotAlarmEvent -> "touch_set_mybot_alarm"
            is AlarmSetEvent.ShowHeartAlarmEvent -> "show_set_heart_alarm"
            is AlarmSetEvent.TouchHeartAlarmEvent -> "touch_set_heart_alarm"
        }


    override val parameters: Bundle?
        get() {
            // Only the four families with fields get a bundle; NotiSettingEvent and AlarmSetEvent
            // reach the else branch and return null.
            return when (this) {
                is PopupEvent -> {
                    // Every popup event, including ViewPopupEvent, carries popup_type and
                    // referral; only the touch variants below add more keys.
                    bundleOf(
                        "popup_type" to this.popupType,
                        "referral" to this.referral
                    ).apply {
                        // Inside apply, plain this is the Bundle, so this@PushEvent is needed to
                        // reach the event. Each branch repeats the same writes because result is
                        // declared on each leaf, not on PopupEvent, and the smart cast is what
                        // makes it readable. With referral "home" and result "allow", response
                        // becomes "home_allow".
                        if (this@PushEvent is PopupEvent.TouchPopupOkEvent) {
                            this.putString("response", "${this@PushEvent.referral}_${this@PushEvent.result}")
                            this.putString("result", this@PushEvent.result)
                        } else if (this@PushEvent is PopupEvent.TouchPopupOkTypedEvent) {
                            this.putString("response", "${this@PushEvent.referral}_${this@PushEvent.result}")
                            this.putString("result", this@PushEvent.result)
                        } else if (this@PushEvent is PopupEvent.TouchPopupEvent) {
                            this.putString("response", "${this@PushEvent.referral}_${this@PushEvent.result}")
                            this.putString("result", this@PushEvent.result)
                        }
                    }
                }
                is SuggestPushEvent -> {
                    // ViewSuggestEvent, ViewSuggestSlotEvent, TouchSuggestOkEvent and
                    // TouchSuggestOkReferralEvent get only referral and slot.
                    bundleOf(
                        "referral" to this.referral,
                        "slot" to this.slot
                    ).apply {
                        // These are the only two suggest leaves that carry a result, so only they
                        // get response and result.
                        if (this@PushEvent is SuggestPushEvent.TouchSuggestEvent) {
                            this.putString("response", "${this@PushEvent.referral}_${this@PushEvent.result}")
                            this.putString("result", this@PushEvent.result)
                        } else if (this@PushEvent is SuggestPushEvent.TouchSuggestSlotEvent) {
                            this.putString("response", "${this@PushEvent.referral}_${this@PushEvent.result}")
                            this.putString("result", this@PushEvent.result)
                        }
                    }
                }
                is ToggleEvent -> {
                    // The boolean is turned into a word that serves both as the result value and
                    // as the suffix of response.
                    val action = if (this.ok) "OK" else "cancel"
                    // referral may be null here, and a Kotlin string template prints a null as
                    // "null". So a cancelled toggle with no referral gets response "null_cancel".
                    bundleOf(
                        "result" to action,
                        "response" to "${this.referral}_${action}",
                        "type" to this.type
                    ).apply {
                        // The referral key is written only when referral is non-null, so consumers
                        // must treat it as optional for toggle events.
                        this@PushEvent.referral?.let {
                            this.putString("referral", it)
                        }
                    }
                }
                is RejectEvent -> {
                    // Reject events carry slot but never response; the two view leaves get slot
                    // alone.
                    bundleOf(
                        "slot" to this.slot
                    ).apply {
                        // All four touch leaves write the same result key, and each branch is a
                        // separate smart cast for the same reason as the popup branch above.
                        if (this@PushEvent is RejectEvent.TouchRejectEvent) {
                            this.putString("result", this@PushEvent.result)
                        } else if (this@PushEvent is RejectEvent.TouchRejectSlotEvent) {
                            this.putString("result", this@PushEvent.result)
                        } else if (this@PushEvent is RejectEvent.TouchRejectResultEvent) {
                            this.putString("result", this@PushEvent.result)
                        } else if (this@PushEvent is RejectEvent.TouchRejectSlotResultEvent) {
                            this.putString("result", this@PushEvent.result)
                        }
                    }
                }
                else -> null
            }
        }

    /**
     * 팝업 이벤트
     */
    sealed class PopupEvent(
        val popupType: String,
        val referral: String
    ) : PushEvent() {

        /**
         * 팝업 표시 이벤트
         */
        class ViewPopupEvent(popupType: String, referral: String) : PopupEvent(popupType, referral)

        /**
         * The result string feeds both the result key and the response suffix.
         */
        class TouchPopupEvent(popupType: String, referral: String, val result: String) :
            PopupEvent(popupType, referral)

        class TouchPopupOkEvent(popupType: String, referral: String, val result: String) :
            PopupEvent(popupType, referral)

        class TouchPopupOkTypedEvent(popupType: String, referral: String, val result: String) :
            PopupEvent(popupType, referral)
    }
    /**
     * referral and slot go into every suggest bundle, and the Slot variants also append slot to
     * their names.
     */
    sealed class SuggestPushEvent(val referral: String, val slot: String) : PushEvent() {
        class ViewSuggestEvent(referral: String, slot: String) : SuggestPushEvent(referral, slot)

        class ViewSuggestSlotEvent(referral: String, slot: String) : SuggestPushEvent(referral, slot)

        /**
         * Carries result, so its bundle gains response and result.
         */
        class TouchSuggestEvent(referral: String, slot: String, val result: String) :
            SuggestPushEvent(referral, slot)

        class TouchSuggestOkEvent(referral: String, slot: String) : SuggestPushEvent(referral, slot)

        class TouchSuggestOkReferralEvent(referral: String, slot: String) : SuggestPushEvent(referral, slot)

        class TouchSuggestSlotEvent(referral: String, slot: String, val result: String) :
            SuggestPushEvent(referral, slot)
    }

    /**
     * type is always written to the bundle, and the typed variant also appends it to its name.
     * referral is the only nullable field among the event families.
     */
    sealed class ToggleEvent(val ok: Boolean, val referral: String?, val type: String) : PushEvent() {

        class TouchToggleEvent(ok: Boolean, referral: String?, type: String) : ToggleEvent(ok, referral, type)

        class TouchToggleOnEvent(ok: Boolean, referral: String?, type: String) : ToggleEvent(ok, referral, type)

        class TouchToggleOnTypedEvent(ok: Boolean, referral: String?, type: String) : ToggleEvent(ok, referral, type)
    }

    /**
     * slot is the only shared field, and the Slot variants also append it to their names.
     */
    sealed class RejectEvent(val slot: String) : PushEvent() {
        class ViewRejectEvent(slot: String) : RejectEvent(slot)
        class ViewRejectSlotEvent(slot: String) : RejectEvent(slot)
        /**
         * result goes into the bundle, but this leaf's name stays fixed as "touch_reject_push".
         */
        class TouchRejectEvent(slot: String, val result: String) : RejectEvent(slot)

        /**
         * Appends result, not slot, to its name.
         */
        class TouchRejectResultEvent(slot: String, val result: String) : RejectEvent(slot)

        class TouchRejectSlotEvent(slot: String, val result: String) : RejectEvent(slot)

        class TouchRejectSlotResultEvent(slot: String, val result: String) : RejectEvent(slot)
    }

    /**
     * Singleton objects with no fields: they produce a name only and a null bundle.
     */
    sealed class NotiSettingEvent : PushEvent() {
        object ShowAlarmNotiSettingEvent : NotiSettingEvent()
        object TouchAlarmNotiSettingEvent : NotiSettingEvent()
    }

    /**
     * These are also stateless singletons, so each is sent by name alone with a null bundle.
     */
    sealed class AlarmSetEvent : PushEvent() {
        object ShowMybotAlarmEvent : AlarmSetEvent()

        object TouchMybotAlarmEvent : AlarmSetEvent()

        object ShowHeartAlarmEvent : AlarmSetEvent()

        object TouchHeartAlarmEvent : AlarmSetEvent()
    }
}
