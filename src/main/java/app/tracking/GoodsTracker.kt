package app.tracking

import analytics.GoodsAnalytics
import com.evnetra.hellobot.home.model.GoodsItem
import tracking.AnalyticsHub

interface GoodsTracker {
    /**
     * Logs with no guard; pos is passed as given.
     */
    fun logGoodsView(pos: Int, goodsInfo: GoodsItem) {
        AnalyticsHub.instance().log(GoodsAnalytics.TouchGoodsItem(pos, goodsInfo))
    }
}
