/*
 * Models heart-currency analytics events as a sealed hierarchy in which each subclass maps to one
 * label and one set of JSON keys. Callers build a subclass with the values to log, then read
 * getLabel and toJson; both switch on the concrete type. getLabel's when has no else, so a new
 * subclass will not compile until it gets a label. toJson ends in else, so a new subclass without
 * a branch there yields empty JSON. HeartChargeLog is itself sealed: it shares the bonus amount
 * and balance snapshot, and its three subclasses add chatbot, menu or package keys.
 */
package analytics2

import com.evnetra.hellobot.heart.model.HeartInfo
import org.json.JSONObject

/**
 * The subclasses share the TrackableEvent contract. isTrackable is always true, and getLabel gives
 * the event label.
 */
sealed class HeartEventLog : TrackableEvent {

    override fun isTrackable(): Boolean = true

    override fun getLabel(): String =
        when (this) {
            is HeartTabLog -> "하트 하위 탭 진입"
            is HeartCoinStatusLog -> "내 하트 확인"
            is HeartTabClickLog -> "하트 탭 클릭"
            is HeartEventReferralLog -> "하트 충전 성공"
            is HeartChargeLog -> "보너스 하트 페이백 성공"
        }

    /**
     * Fills a mutable map and hands it to JSONObject; a type with no branch here, such as
     * HeartTabClickLog, falls to the else and yields an empty object.
     */
    override fun toJson(): JSONObject = JSONObject(mutableMapOf<String, Any?>().apply {
        when (this@HeartEventLog) {
            is HeartTabLog -> {
                put("tab_index", this@HeartEventLog.tabIndex)
                put("tab_id", this@HeartEventLog.tabId)
                put("tab_name", this@HeartEventLog.tabName)
            }
            is HeartCoinStatusLog -> {
                put("total_heart_coin", this@HeartEventLog.totalHeartCoin)
                put("heart_coin", this@HeartEventLog.heartCoin)
                put("bonus_heart_coin", this@HeartEventLog.bonusHeartCoin)
                put("expire_bonus_heart_coin", this@HeartEventLog.expireBonusHeartCoin)
            }
            is HeartEventReferralLog -> {
                put("heart_charge", this@HeartEventLog.heartCharge)
                put("event_name", this@HeartEventLog.eventName)
                put("referral", this@HeartEventLog.referral)
                // Chatbot keys are added only for the exact referral value "chat"; a missing seq
                // then becomes 0 and a missing name "unknown", so both keys are present.
                if (this@HeartEventLog.referral == "chat") {
                    put("chatbot_seq", this@HeartEventLog.chatbotSeq ?: 0)
                    put("chatbot_name", this@HeartEventLog.chatbotName ?: "unknown")
                }
            }
            is HeartChargeLog -> {
                put("bonus_heart_charge", bonusHeartCharge)
                // With a null heartInfo these four balance keys get null values in the map.
                put("total_heart_coin", heartInfo?.totalHeart)
                put("heart_coin", heartInfo?.heart)
                put("bonus_heart_coin", heartInfo?.bonusHeart)
                put("expire_bonus_heart_coin", heartInfo?.expireAfter7Days)
                // The balance keys above are shared by all charge logs; this inner switch adds the
                // keys specific to each charge subclass.
                when (this@HeartEventLog) {
                    is HeartChargeLog.HeartChargeChatbotLog -> {
                        put("chatbot_seq", this@HeartEventLog.chatbotSeq)
                        put("chatbot_name", this@HeartEventLog.chatbotName)
                    }
                    is HeartChargeLog.HeartChargeMenuLog -> {
                        put("chatbot_seq", this@HeartEventLog.chatbotSeq)
                        put("chatbot_name", this@HeartEventLog.chatbotName)
                        put("menu_seq", this@HeartEventLog.menuSeq)
                        put("menu_name", this@HeartEventLog.menuName)
                        put("menu_price", this@HeartEventLog.menuPrice)
                        put("current_price", this@HeartEventLog.currentPrice)
                    }
                    is HeartChargeLog.HeartChargePackageLog -> {
                        put("package_seq", this@HeartEventLog.packageSeq)
                        put("package_title", this@HeartEventLog.packageTitle)
                        put("package_price", this@HeartEventLog.packagePrice)
                    }
                    else -> {
                        // ignore
                    }
                }
            }
            else -> Unit
        }
    })

    class HeartTabLog(
        val tabIndex: Int,
        val tabId: String,
        val tabName: String
    ) : HeartEventLog()

    /**
     * Has no fields, so its JSON carries no keys and only its label identifies it.
     */
    class HeartTabClickLog : HeartEventLog()

    class HeartCoinStatusLog(
        val totalHeartCoin: Int,
        val heartCoin: Int,
        val bonusHeartCoin: Int,
        val expireBonusHeartCoin: Int
    ) : HeartEventLog()

    /**
     * chatbotSeq and chatbotName are logged only when referral is "chat".
     */
    class HeartEventReferralLog(
        val chatbotSeq: Int?,
        val chatbotName: String?,
        val eventName: String,
        val heartCharge: Int,
        val referral: String
    ) : HeartEventLog()

    /**
     * heartInfo is nullable here, but the menu and package subclasses require a non-null one; only
     * the chatbot variant may pass null.
     */
    sealed class HeartChargeLog(val bonusHeartCharge: Int, val heartInfo: HeartInfo?) : HeartEventLog() {
        class HeartChargeChatbotLog(
            bonusHeartCharge: Int,
            heartInfo: HeartInfo?,
            val chatbotSeq: Int,
            val chatbotName: String,
        ) : HeartChargeLog(bonusHeartCharge, heartInfo)

        // chatbotSeq is required, while the other menu fields may be null and are then put as
        // null.
        class HeartChargeMenuLog(
            bonusHeartCharge: Int,
            heartInfo: HeartInfo,
            val chatbotSeq: Int,
            val chatbotName: String?,
            val menuSeq: Int?,
            val menuName: String?,
            val menuPrice: Int?,
            val currentPrice: Int?
        ) : HeartChargeLog(bonusHeartCharge, heartInfo)

        class HeartChargePackageLog(
            bonusHeartCharge: Int,
            heartInfo: HeartInfo,
            val packageSeq: Int,
            val packageTitle: String,
            val packagePrice: Int
        ) : HeartChargeLog(bonusHeartCharge, heartInfo)
    }
}
