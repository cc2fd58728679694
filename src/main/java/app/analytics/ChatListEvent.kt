/*
 * Describes chat-list analytics events: two parameterless singletons and two promotion-product
 * events that share a PromotionProduct. Every event is enabled and takes its name from an
 * exhaustive `when`. Only the promotion events attach a bundle.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.heart_store.model.PromotionProduct

sealed class ChatListEvent : AnalyticsEvent {
    override val isEnabled: Boolean
        get() = true

    override val name: String
        get() = when (this) {
            ChatTabTouchEvent -> "touch_chat_tab"
            ChatListViewEvent -> "view_chatlist_main"
            is PromotionProductEvent.PromotionProductPopupEvent -> "view_promotion_product_popup"
            is PromotionProductEvent.PromotionProductBuyButtonEvent -> "touch_promotion_product_popup_buy_button"
        }

    /**
     * left_time is computed each time this property is read, as whole seconds until endTimeMillis
     * using truncating integer division, and it goes negative once the end has passed; e.g. an end
     * 90,500 ms away gives 90. total_time is also in whole seconds.
     */
    override val parameters: Bundle?
        get() = when (this) {
            ChatTabTouchEvent, ChatListViewEvent -> null
            is PromotionProductEvent -> bundleOf(
                "product_id" to promotionProduct.productId,
                "title" to promotionProduct.productTitle,
                "left_time" to (promotionProduct.endTimeMillis - System.currentTimeMillis())/1000,
                "total_time" to promotionProduct.totalTimeMillis/1000,
                "price_text" to promotionProduct.priceText,
                "original_price_text" to promotionProduct.originalPriceText,
            )
        }

    sealed class PromotionProductEvent constructor(
        val promotionProduct: PromotionProduct
    ) : ChatListEvent() {
        class PromotionProductPopupEvent(promotionProduct: PromotionProduct) :
            PromotionProductEvent(promotionProduct)

        class PromotionProductBuyButtonEvent(promotionProduct: PromotionProduct) :
            PromotionProductEvent(promotionProduct)

    }

    object ChatTabTouchEvent : ChatListEvent()

    object ChatListViewEvent : ChatListEvent()
}
