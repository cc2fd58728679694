/*
 * Defines the analytics event fired when a goods item is touched, holding its list position and
 * the item. It maps that event to a fixed name and a bundle of the item's name, prices, rating and
 * sale flags.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.home.model.GoodsItem

sealed class GoodsEvent : AnalyticsEvent {
    class TouchGoodsItem(
        val itemIndex: Int,
        val goods: GoodsItem
    ) : GoodsEvent()

    override val isEnabled: Boolean get() = true

    /**
     * This is exhaustive over the sealed subclasses, so any new subclass needs a branch here and
     * in parameters.
     */
    override val name: String get() = when (val event = this) {
        is TouchGoodsItem -> "touch_goods_item"
    }

    override val parameters: Bundle get() = when (val event = this) {
        is TouchGoodsItem -> bundleOf(
            "item_index" to event.itemIndex,
            "goods_name" to event.goods.name,
            "goods_price" to event.goods.originalPrice,
            "goods_current_price" to event.goods.discountPrice,
            "goods_rating" to event.goods.rating,
            "goods_has_rating" to event.goods.isRating,
            "goods_is_on_sale" to event.goods.isDiscountPrice
        )
    }
}
