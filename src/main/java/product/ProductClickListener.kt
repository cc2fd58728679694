package product

import com.evnetra.hellobot.heart_store.model.StoreProduct

/** Taps on a goods product of the store's bottom product view. */
interface ProductClickListener {
    /** A goods product was tapped; null when the view holds no product. */
    fun onGoodsClick(item: StoreProduct?)
}
