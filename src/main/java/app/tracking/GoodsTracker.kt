/*
 * Turns a tap on a goods item at list position pos into a GoodsEvent.TouchGoodsItem logged to the
 * shared AnalyticsHub.
 */
package app.tracking

import app.analytics.GoodsEvent
import com.evnetra.hellobot.home.model.GoodsItem
import tracking.AnalyticsHub

interface GoodsTracker {
    fun logGoodsView(pos: Int, goodsInfo: GoodsItem) {
        AnalyticsHub.instance().log(GoodsEvent.TouchGoodsItem(pos, goodsInfo))
    }
}
