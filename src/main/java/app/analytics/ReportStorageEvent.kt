/*
 * Defines report-storage analytics events in three layers. ReportEvent carries the chatbot seq and
 * nullable name, ReportProductEvent adds a report title, and TouchPurchasedReportEvent adds a
 * referral. Every event is enabled. The bundle is built layer by layer: chatbot fields for all
 * events, then the title for product events, then the referral for the purchased-report touch.
 */
package app.analytics

import android.os.Bundle
import kotlin.NoWhenBranchMatchedException

sealed class ReportStorageEvent : AnalyticsEvent {

    override val isEnabled: Boolean
        get() = true

    override val name: String
        get() = when (this) {
            is ReportEvent.ReportProductEvent.StartReportProductEvent -> "start_report_product"
            is ReportEvent.ReportProductEvent.DeletePurchasedReportEvent -> "delete_purchased_report"
            is ReportEvent.ReportProductEvent.TouchPurchasedReportEvent -> "touch_purchased_report"
            is ReportEvent.ViewReportStorageEvent -> "view_report_storage"
            is ReportEvent.TouchReportStorageEvent -> "touch_report_storage"
        }

    override val parameters: Bundle
        get() {
            // Every concrete subclass shown is a ReportEvent, so the throwing else branch is
            // reached only by a direct ReportStorageEvent subclass outside ReportEvent.
            return if (this is ReportEvent) {
                return Bundle().apply {
                    putInt("chatbot_seq", chatbotSeq)
                    // A null chatbotName is sent as "unknown"; chatbotSeq is sent unchanged.
                    putString("chatbot_name", chatbotName ?: "unknown")
                    // Inside apply, `this` is the Bundle, so the qualified this@ReportStorageEvent
                    // is what gets smart-cast to reach reportTitle and referral.
                    if (this@ReportStorageEvent is ReportEvent.ReportProductEvent) {
                        putString("report_title", reportTitle)
                    }
                    if (this@ReportStorageEvent is ReportEvent.ReportProductEvent.TouchPurchasedReportEvent) {
                        putString("referral", referral)
                    }
                }
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

    sealed class ReportEvent constructor(
        val chatbotSeq: Int,
        val chatbotName: String?
    ) : ReportStorageEvent() {
        class ViewReportStorageEvent(chatbotSeq: Int, chatbotName: String?) :
            ReportEvent(chatbotSeq, chatbotName)

        class TouchReportStorageEvent(chatbotSeq: Int, chatbotName: String?) :
            ReportEvent(chatbotSeq, chatbotName)

        sealed class ReportProductEvent constructor(
            chatbotSeq: Int,
            chatbotName: String?,
            val reportTitle: String,
        ) : ReportEvent(chatbotSeq, chatbotName) {
            class StartReportProductEvent constructor(
                chatbotSeq: Int,
                chatbotName: String?,
                reportTitle: String,
            ) : ReportProductEvent(chatbotSeq, chatbotName, reportTitle)

            class DeletePurchasedReportEvent constructor(
                chatbotSeq: Int,
                chatbotName: String?,
                reportTitle: String,
            ) : ReportProductEvent(chatbotSeq, chatbotName, reportTitle)

            class TouchPurchasedReportEvent constructor(
                chatbotSeq: Int,
                chatbotName: String?,
                reportTitle: String,
                val referral: String,
            ) : ReportProductEvent(chatbotSeq, chatbotName, reportTitle)
        }
    }
}
