/*
 * Default methods that record heart screens, products, bonus charges, payback purchases and heart
 * balance. Each one builds a HeartAnalytics object for the shared AnalyticsHub. Seven of the ten
 * also send a matching HeartEventLog to EventHub right after, with the same arguments in the same
 * order.
 */
package app.tracking

import analytics.HeartAnalytics
import analytics2.HeartEventLog
import com.evnetra.hellobot.heart.model.HeartInfo
import tracking.AnalyticsHub
import hub.EventHub

/**
 * Extends three other tracker interfaces, so any class implementing HeartTracker must satisfy all
 * of them as well.
 */
interface HeartTracker : HeartEventTracker, HeartChargeTracker, HeartCoinTracker {
    fun logHeartDefault() {
        AnalyticsHub.instance().log(HeartAnalytics.TouchHeartTab())
        EventHub.instance().send(HeartEventLog.HeartTabClickLog())
    }

    fun logHeartLoaded() {
        AnalyticsHub.instance().log(HeartAnalytics.HeartChargeHistoryDetail())
    }

    fun logHeartClose() {
        AnalyticsHub.instance().log(HeartAnalytics.ReplyWithHeartView)
    }

    fun logHeartProduct(position: Int, id: String, name: String) {
        AnalyticsHub.instance().log(HeartAnalytics.HeartProduct(position, id, name))
        EventHub.instance().send(HeartEventLog.HeartProductLog(position, id, name))
    }

    /**
     * itemSeq and itemName default to null so a bonus charge without an item can be reported, and
     * both built objects take them first; for example bonusHeartChargeSuccess("x", 5, "r") yields
     * ChargeSuccess(null, null, "x", 5, "r").
     */
    fun bonusHeartChargeSuccess(
        eventName: String,
        heartCount: Int,
        referral: String,
        itemSeq: Int? = null,
        itemName: String? = null
    ) {
        AnalyticsHub.instance().log(HeartAnalytics.BonusHeart.ChargeSuccess(itemSeq, itemName, eventName, heartCount, referral))
        EventHub.instance().send(HeartEventLog.BonusHeartChargeLog(itemSeq, itemName, eventName, heartCount, referral))
    }

    /**
     * Unlike bonusHeartChargeSuccess, this has no referral, no defaults for itemSeq and itemName,
     * and logs to AnalyticsHub only.
     */
    fun logBonusHeartEvent(itemSeq: Int?, itemName: String?, eventName: String, heartCount: Int) {
        AnalyticsHub.instance().log(HeartAnalytics.BonusHeart.BonusHeartEvent(itemSeq, itemName, eventName, heartCount))
    }

    /**
     * A null info is not filtered out; it is forwarded as is to both ChatbotPayback and
     * HeartChargeChatbotLog.
     */
    fun logHeartInfoChatbot(position: Int, info: HeartInfo?, chatbotSeq: Int, chatbotName: String) {
        AnalyticsHub.instance().log(HeartAnalytics.PaybackSuccess.ChatbotPayback(position, info, chatbotSeq, chatbotName))
        EventHub.instance().send(HeartEventLog.HeartChargeLog.HeartChargeChatbotLog(position, info, chatbotSeq, chatbotName))
    }

    fun logHeartPackageTitle(position: Int, heartInfo: HeartInfo, chatbotSeq: Int, packageTitle: String, price: Int) {
        AnalyticsHub.instance().log(HeartAnalytics.PaybackSuccess.PackagePayback(position, heartInfo, chatbotSeq, packageTitle, price))
        EventHub.instance().send(HeartEventLog.HeartChargeLog.HeartChargePackageLog(position, heartInfo, chatbotSeq, packageTitle, price))
    }

    /**
     * heartInfo and chatbotSeq are required, while the chatbot name, menu fields, price and
     * chatbotId may be null; all eight values reach both objects in the same order.
     */
    fun logHeartPackage(
        position: Int,
        heartInfo: HeartInfo,
        chatbotSeq: Int,
        chatbotName: String?,
        menuSeq: Int?,
        menuName: String?,
        price: Int?,
        chatbotId: Int?
    ) {
        AnalyticsHub.instance().log(
            HeartAnalytics.PaybackSuccess.ChatbotMenuPayback(
                position,
                heartInfo,
                chatbotSeq,
                chatbotName,
                menuSeq,
                menuName,
                price,
                chatbotId
            )
        )
        EventHub.instance().send(
            HeartEventLog.HeartChargeLog.HeartChargeMenuLog(
                position,
                heartInfo,
                chatbotSeq,
                chatbotName,
                menuSeq,
                menuName,
                price,
                chatbotId
            )
        )
    }

    /**
     * The method does no arithmetic on the four counts, so totalHeart is whatever the caller
     * supplies and is not checked against the other three.
     */
    fun logHeartEvent(
        adHeart: Int,
        coinHeart: Int,
        adHeartExpiredTomorrow: Int,
        totalHeart: Int
    ) {
        AnalyticsHub.instance().log(HeartAnalytics.HeartInfoView(adHeart, coinHeart, adHeartExpiredTomorrow, totalHeart))
        EventHub.instance().send(HeartEventLog.HeartCoinStatusLog(adHeart, coinHeart, adHeartExpiredTomorrow, totalHeart))
    }
}
