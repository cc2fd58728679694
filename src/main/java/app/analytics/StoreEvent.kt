/*
 * Defines heart store analytics events for the coupon phone number popup and for goods promotion
 * items. The name comes from matching the leaf subtype, and every event is enabled. The parameters
 * Bundle is built on each read from the CouponInfo or StoreProduct that the event holds, and the
 * touch event also adds the button it records.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.heart_store.model.CouponInfo
import com.evnetra.hellobot.heart_store.model.StoreProduct

sealed class StoreEvent: AnalyticsEvent {

    override val isEnabled: Boolean = true

    override val name: String
        get() = when (this) {
            is CouponEvent.ViewPhoneNumberInputPopupEvent -> "view_phone_number_input_popup"
            is CouponEvent.TouchPhoneNumberInputPopupButtonEvent -> "touch_phone_number_input_popup_button"
            is ProductEvent.TouchGoodsPromotionItemDetailEvent -> "touch_goods_promotion_item_detail"
            is ProductEvent.TouchGoodsPromotionItemEvent -> "touch_goods_promotion_item"
            is ProductEvent.PayGoodsPromotionItemEvent -> "pay_goods_promotion_item"
        }

    override val parameters: Bundle
        get() = Bundle().apply {
            // Each family writes its fields from its model, and nullable values, such as a missing
            // goods or timerInfo, are stored as null entries.
            when (val event = this@StoreEvent) {
                is CouponEvent -> {
                    // coupon_expiration comes from CouponInfo.getExpiredString, which is called on
                    // every read of parameters.
                    putAll(bundleOf(
                        "goods_name" to event.couponInfo.goodsName,
                        "goods_url" to event.couponInfo.storeUrl,
                        "coupon_expiration" to event.couponInfo.getExpiredString()
                    ))
                    // Only the popup button touch adds button_type, so the view event logs the
                    // coupon fields alone.
                    when (event) {
                        is CouponEvent.TouchPhoneNumberInputPopupButtonEvent -> {
                            putString("button_type", event.buttonClick)
                        }
                        else -> { }
                    }
                }
                is ProductEvent -> {
                    // product_has_timer is true exactly when timerInfo is present; when it is
                    // absent, left_time and total_time are null.
                    putAll(bundleOf(
                        "product_id" to event.storeProduct.productId,
                        "product_title" to event.storeProduct.productName,
                        "product_price" to event.storeProduct.priceString,
                        "product_description" to event.storeProduct.description,
                        "goods_url" to event.storeProduct.goods?.storeUrl,
                        "product_has_timer" to (event.storeProduct.timerInfo != null),
                        "left_time" to event.storeProduct.timerInfo?.endTimeMillis,
                        "total_time" to event.storeProduct.timerInfo?.totalTime,
                        "is_purchasable" to event.storeProduct.goods?.isSoldOut
                    ))
                }
            }
        }

    /**
     * Both coupon events share the CouponInfo they log.
     */
    sealed class CouponEvent(
            val couponInfo: CouponInfo,
    ) : StoreEvent() {
        class ViewPhoneNumberInputPopupEvent(couponInfo: CouponInfo) : CouponEvent(couponInfo)
        class TouchPhoneNumberInputPopupButtonEvent(couponInfo: CouponInfo, val buttonClick: String) : CouponEvent(couponInfo)
    }

    /**
     * All three product events log the same StoreProduct fields and differ only in name.
     */
    sealed class ProductEvent(
            val storeProduct: StoreProduct,
    ) : StoreEvent() {
        class TouchGoodsPromotionItemEvent(storeProduct: StoreProduct) : ProductEvent(storeProduct)
        class TouchGoodsPromotionItemDetailEvent(storeProduct: StoreProduct) : ProductEvent(storeProduct)
        class PayGoodsPromotionItemEvent(storeProduct: StoreProduct) : ProductEvent(storeProduct)
    }
}
