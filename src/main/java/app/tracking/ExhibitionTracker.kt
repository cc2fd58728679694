/*
 * Three default methods report an exhibition at horizontal position positionX. Each adds fields to
 * the one before: first name and session only, then count and label, then the full item details.
 * Each builds one ExhibitionAnalytics object and logs it to the shared AnalyticsHub, and none
 * sends anything to EventHub.
 */
package app.tracking

import analytics.ExhibitionAnalytics
import tracking.AnalyticsHub

interface ExhibitionTracker {
    fun logExhibition(
        positionX: Int,
        exhibitionName: String,
        sessionId: String?
    ) {
        AnalyticsHub.instance().log(ExhibitionAnalytics.ExhibitionOnly(positionX, exhibitionName, sessionId))
    }

    fun logExhibitionWithCount(
        positionX: Int,
        exhibitionName: String,
        sessionId: String?,
        count: Int?,
        label: String?
    ) {
        AnalyticsHub.instance().log(ExhibitionAnalytics.ExhibitionWithCount(positionX, exhibitionName, sessionId, count, label))
    }

    /**
     * All twelve parameters go to ExhibitionItem in declaration order, so swapping two same-typed
     * ones such as targetChatbotSkillId and targetChatbotId still compiles but records the values
     * under the wrong fields.
     */
    fun logExhibitionItem(
        positionX: Int,
        exhibitionName: String,
        sessionId: String?,
        count: Int?,
        label: String?,
        itemType: String,
        menuName: String,
        targetChatbotSkillId: Int,
        chatbotName: String,
        targetChatbotId: Int,
        exhibitionItemCount: Int,
        adName: String?
    ) {
        AnalyticsHub.instance().log(
            ExhibitionAnalytics.ExhibitionItem(
                positionX,
                exhibitionName,
                sessionId,
                count,
                label,
                itemType,
                menuName,
                targetChatbotSkillId,
                chatbotName,
                targetChatbotId,
                exhibitionItemCount,
                adName
            )
        )
    }
}
