/*
 * Default methods that log heart-store product and coupon interactions as StoreEvent objects to
 * the shared AnalyticsHub. Only logStoreProductView also sends a message to EventHub, after its
 * AnalyticsHub call. The other four each log a single event.
 */
package app.tracking

import app.analytics.StoreEvent
import analytics2.ProductPurchaseLog
import com.evnetra.hellobot.heart_store.model.CouponInfo
import com.evnetra.hellobot.heart_store.model.StoreProduct
import tracking.AnalyticsHub
import hub.EventHub

interface StoreTracker {
    fun logStoreProductPurchase(storeProduct: StoreProduct) {
        AnalyticsHub.instance().log(StoreEvent.ProductEvent.PayGoodsPromotionItemEvent(storeProduct))
    }

    fun logStoreProductClick(storeProduct: StoreProduct) {
        AnalyticsHub.instance().log(StoreEvent.ProductEvent.TouchGoodsPromotionItemEvent(storeProduct))
    }

    fun logStoreProductView(storeProduct: StoreProduct) {
        AnalyticsHub.instance().log(StoreEvent.ProductEvent.TouchGoodsPromotionItemDetailEvent(storeProduct))
        EventHub.instance().send(ProductPurchaseLog.PurchaseSuccessLog(storeProduct))
    }

    fun logCouponView(couponInfo: CouponInfo) {
        AnalyticsHub.instance().log(StoreEvent.CouponEvent.ViewPhoneNumberInputPopupEvent(couponInfo))
    }

    fun logCouponButtonClick(couponInfo: CouponInfo, buttonClick: String) {
        // buttonClick is forwarded unchanged together with couponInfo, and no value is validated
        // here.
        AnalyticsHub.instance().log(StoreEvent.CouponEvent.TouchPhoneNumberInputPopupButtonEvent(couponInfo, buttonClick))
    }
}
