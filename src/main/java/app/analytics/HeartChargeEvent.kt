/*
 * Defines heart-charging analytics events; the two gauge events share a HeartGauge through the
 * HeartGaugeEvent layer. Station selection and offerwall entry carry their own fields. The
 * charge-heart view sends a full gauge snapshot plus referral, and the gauge view sends only the
 * obtained amount. Station selection sends the ad platform value and referral, and offerwall entry
 * sends referral and ad id.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.heart_charge.model.AdPlatform
import com.evnetra.hellobot.freeheart.model.HeartGauge

sealed class HeartChargeEvent : AnalyticsEvent {
    override val name: String
        get() = when (this) {
            is HeartGaugeEvent.ChargeHeartViewEvent -> "view_charge_heart"
            is HeartGaugeEvent.HeartGaugeViewEvent -> "get_heart_gauge"
            is OfferwallEnteredEvent -> "enter_vellezo_offerwall"
            is ChargeStationSelectedEvent -> "select_charge_station"
        }

    /**
     * A HeartGaugeViewEvent with obtainedGauge of 0 or less is disabled, so a gauge view that
     * gained nothing is not reported; the other three events are always enabled.
     */
    override val isEnabled: Boolean
        get() = when (this) {
            is ChargeStationSelectedEvent, is OfferwallEnteredEvent, is HeartGaugeEvent.ChargeHeartViewEvent -> true
            is HeartGaugeEvent.HeartGaugeViewEvent -> heartGauge.obtainedGauge > 0
        }

    /**
     * The gauge and station branches fill an empty bundleOf() with typed puts, while the offerwall
     * branch passes pairs; the Int adId is stored as an Int either way.
     */
    override val parameters: Bundle?
        get() = when (this) {
            is HeartGaugeEvent.ChargeHeartViewEvent -> bundleOf().apply {
                putInt("pre_gauge", heartGauge.preGauge)
                putInt("obtained_gauge", heartGauge.obtainedGauge)
                putInt("gauge", heartGauge.currentGauge)
                putInt("total_heart_charge", heartGauge.totalAdsHeart)
                putString("referral", referral)
            }

            is HeartGaugeEvent.HeartGaugeViewEvent -> bundleOf().apply {
                putInt("obtained_gauge", heartGauge.obtainedGauge)
            }

            is OfferwallEnteredEvent -> bundleOf(
                "referral" to referral,
                "ad_id" to adId
            )

            is ChargeStationSelectedEvent -> bundleOf().apply {
                putString("ad_platform", platform.value)
                putString("referral", referral)
            }
        }

    sealed class HeartGaugeEvent(val heartGauge: HeartGauge) : HeartChargeEvent() {
        class HeartGaugeViewEvent(
            heartGauge: HeartGauge
        ) : HeartGaugeEvent(heartGauge)

        class ChargeHeartViewEvent(
            heartGauge: HeartGauge,
            val referral: String,
        ) : HeartGaugeEvent(heartGauge)
    }

    class ChargeStationSelectedEvent(
        val platform: AdPlatform,
        val referral: String,
    ) : HeartChargeEvent()

    class OfferwallEnteredEvent(
        val referral: String,
        val adId: Int
    ) : HeartChargeEvent()
}
