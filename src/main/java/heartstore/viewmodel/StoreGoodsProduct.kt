/*
 * Extends the product row with goods data: after the base bindProduct fills the shared fields, it
 * adds the goods image, store link, timer end, limited badge and sold-out flag. onPurchase is
 * blocked while the item is sold out and logs analytics after forwarding. onStoreClick passes the
 * store URL and its display flag to the listener.
 */
package heartstore.viewmodel

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import analytics.Analytics
import app.store.ProductListener
import cache.store.ProductRepository
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.model.StoreProduct

class StoreGoodsProduct(
    cache: ProductRepository,
    private val clickListener: ProductListener
) : ProductInfoViewModel(cache, clickListener) {

    val productImage = ObservableField<Any?>()

    val goodsImageUrl = ObservableField<Any?>()

    private val storeUrl = ObservableField<Any?>()

    val timerEndMillis = ObservableLong()

    val showLimitedBadge = ObservableBoolean()

    val soldOut = ObservableBoolean()

    private val displayedOnStore = ObservableBoolean()


    override fun bindProduct(product: StoreProduct?) {
        super.bindProduct(product)

        goodsImageUrl.set(product?.goods?.imageUrl)
        // Must follow super.bindProduct, which is what sets imageUrl; copying earlier would take
        // the previous product's image.
        productImage.set(imageUrl.get())
        // 0 means no timer, the same value stopTimer writes.
        timerEndMillis.set(product?.timerInfo?.endTimeMillis ?: 0)
        displayedOnStore.set(product?.goods?.isDisplayedOnStore ?: false)
        storeUrl.set(product?.goods?.storeUrl)
        showLimitedBadge.set(product?.showLimitedBadge ?: false)
        soldOut.set(product?.goods?.isSoldOut ?: false)
    }

    override fun onPurchase() {
        // Checked before the base call, so a sold-out item reaches neither the listener nor
        // analytics.
        if (soldOut.get()) return
        super.onPurchase()

        val product = getProduct() ?: return
        Analytics.logGoodsPurchaseClick(product)
    }

    fun onStoreClick() {
        val displayedOnStore = displayedOnStore.get()
        // Without a store URL the click does nothing, analytics included.
        val url = storeUrl.get() as String? ?: return

        clickListener.onResult(url, displayedOnStore)

        (getProduct() ?: return).let { product -> Analytics.logGoodsStoreClick(product) }
    }

    /** The countdown ended: the row shows no timer any more. */
    fun stopTimer() {
        timerEndMillis.set(0)
    }

    fun markSoldOut() {
        soldOut.set(true)
    }

    object ProductBindings {
        @JvmStatic
        @BindingAdapter("apply_topMargin_by_lines")
        fun applyTopMarginByLines(layout: LinearLayout, textView: TextView) {
            val context = layout.context ?: return
            // The cast requires the layout's parent to be a ConstraintLayout; reassigning
            // layoutParams below applies the new margin.
            val params = layout.layoutParams as ConstraintLayout.LayoutParams
            // A TextView that has not been laid out reports 0 lines, so it gets the one-line
            // margin.
            if (textView.lineCount > 1) {
                params.topMargin = context.resources.getDimensionPixelSize(R.dimen.goods_product_two_line_margin)
            } else {
                params.topMargin = context.resources.getDimensionPixelSize(R.dimen.goods_product_one_line_margin)
            }
            layout.layoutParams = params
        }
    }

}
