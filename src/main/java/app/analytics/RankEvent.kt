/*
 * Defines rank-screen analytics events, all enabled, each mapped to a fixed name; the referral
 * given to the base constructor is sent as the only parameter for ViewMyRank and
 * TouchPromotionBanner.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class RankEvent(private val referral: String?) : AnalyticsEvent {

    override val isEnabled: Boolean
        get() = true

    override val name: String
        get() = when (this) {
            is ViewMyRank -> "view_my_rank"
            is ViewRankGuide -> "view_rank_guide"
            is TouchPromotionBanner -> "touch_promotion_banner"
        }

    override val parameters: Bundle
        get() = when (this) {
            is ViewMyRank,
            is TouchPromotionBanner -> bundleOf(
                "referral" to referral,
            )

            is ViewRankGuide -> bundleOf()
        }

    class ViewMyRank(referral: String) : RankEvent(referral)
    /**
     * Passes a null referral, which is never read because this case yields an empty bundle.
     */
    class ViewRankGuide : RankEvent(null)
    class TouchPromotionBanner(referral: String) : RankEvent(referral)
}
