/*
 * Groups promotion events whose only property is a referral, stored once in the sealed base class.
 */
package analytics2

import org.json.JSONObject

sealed class PromotionEvent(private val referral: String) : TrackableEvent {
    class MyGradeCheck(referral: String) : PromotionEvent(referral)
    class PromotionBannerClick(referral: String) : PromotionEvent(referral)

    override fun isTrackable(): Boolean {
        return when (this) {
            is MyGradeCheck,
            is PromotionBannerClick -> true
        }
    }

    override fun getLabel(): String {
        return when (this) {
            is MyGradeCheck -> "내 등급 확인"
            is PromotionBannerClick -> "프로모션 배너 클릭"
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject(
            buildMap {
                // Both subclasses produce the same single referral key, read through
                // this@PromotionEvent because the property is private to the base; only getLabel
                // tells the two apart.
                when (this@PromotionEvent) {
                    is MyGradeCheck, is PromotionBannerClick -> put("referral", this@PromotionEvent.referral)
                }
            }
        )
    }
}
