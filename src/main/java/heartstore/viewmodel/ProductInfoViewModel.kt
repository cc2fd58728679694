/*
 * Drives one store product row by combining the cache's product and details streams for the id in
 * productId and handing each combined result, on the main thread, to bindProduct, which copies it
 * into the fields the layout binds to. bind and clear drop the subscriptions in disposables before
 * switching or emptying the row. onPurchase forwards the last bound product to the listener.
 */
package heartstore.viewmodel

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.DisposableViewModelBase
import app.common.util.subscribeNext
import app.config.AppConfig
import app.store.ProductListener
import cache.store.ProductRepository
import com.bumptech.glide.Glide
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.heart_store.model.StoreType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.Optional

open class ProductInfoViewModel(
    private val cache: ProductRepository,
    private val clickListener: ProductListener
) : DisposableViewModelBase() {

    /**
     * Must hold a String or null, since loadProduct casts it to String?.
     */
    val productId = ObservableField<Any?>()

    val imageUrl = ObservableField<Any?>()

    val description = ObservableField<String?>()

    val priceString = ObservableField<String?>()

    val extraQuantityText = ObservableField<String?>()

    val title = ObservableField<String?>()

    val bannerText = ObservableField<String?>()

    val isHot = ObservableBoolean()

    val isRecommended = ObservableBoolean()

    /**
     * Read once when the instance is created, so the title format of an existing row does not
     * follow a later config change.
     */
    private val storeType = AppConfig.getStoreType()

    private var product: StoreProduct? = null

    fun setProductId(productId: String) {
        this.productId.set(productId)
    }

    fun loadProduct() {
        // With no id set, nothing is subscribed.
        val productId = productId.get() as String? ?: return

        val obs1 = cache.observeStoreProduct(productId)
        val obs2 = cache.observeProductDetails(productId)

        // combineLatest waits until both streams have emitted once, then emits again whenever
        // either one changes, so a details update rebinds the current product.
        val disposable = Observables.combineLatest(obs1, obs2)
            .map { (productOptional, detailsOptional) ->
                val product = if (productOptional.isPresent) productOptional.get() else null
                // An empty Optional from either stream becomes null here.
                val details = if (detailsOptional.isPresent) detailsOptional.get() else null

                Pair(product, details)
            }
            .map { (product, details) ->
                if (details != null && product != null)
                    // Details are attached to the product object itself before binding; when there
                    // is no product, the details are dropped.
                    product.setProductDetails(details)

                if (product == null)
                    Optional.empty()
                else
                    Optional.of(product)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeNext {
                // An empty result calls bindProduct(null) instead of leaving the previous
                // product's values on screen.
                it.ifPresentOrElse(
                    { product ->
                        bindProduct(product)
                    },
                    {
                        bindProduct(null)
                    })
            }

        // Kept in disposables so that clearDisposables in bind and clear stops it.
        disposable.addTo(disposables)
    }

    /** Shows the product with this id, following its changes in the cache. */
    fun bind(productId: String) {
        // Clearing first keeps an earlier product's stream from overwriting the fields after the
        // switch.
        clearDisposables()
        setProductId(productId)
        loadProduct()
    }

    /** Drops the product and its subscriptions, as for a row about to show another one. */
    fun clear() {
        clearDisposables()
        productId.set(null)
        bindProduct(null)
    }

    open fun onPurchase() {
        // Does nothing until a product has been bound.
        val product = this.product ?: return

        clickListener.onProductPurchased(product)
    }

    protected fun getProduct(): StoreProduct? {
        return this.product
    }

    open fun bindProduct(product: StoreProduct?) {
        this.product = product

        imageUrl.set(product?.imageUrl)
        description.set(product?.description)
        priceString.set(product?.priceString)
        bannerText.set(product?.bannerText)
        isHot.set(product?.isHot ?: false)
        isRecommended.set(product?.isRecommended ?: false)

        // Example: name "A", quantity 120 and extra 20 give the title "A 120" with no extra text
        // in this branch, and the title "A 100" with extraQuantityText " +20" in the other; a null
        // product gives " 0".
        if (storeType == StoreType.ShowDiscountPrice) {
            val productName = product?.productName ?: ""
            title.set(productName + " " + (product?.quantity ?: 0))
            extraQuantityText.set(null)
        } else {
            // The bonus amount is shown apart from the base quantity
            val quantity = product?.quantity ?: 0
            val extra = product?.extraQuantity ?: 0

            val productName = product?.productName ?: ""
            title.set(productName + " " + (quantity - extra))
            // Without timer info, this branch clears the description set above.
            if (product?.timerInfo == null)
                description.set(null)
            if (extra > 0) {
                extraQuantityText.set(" +" + extra)
            } else {
                extraQuantityText.set(null)
            }
        }
    }

    object ImageBindings {
        @JvmStatic
        @BindingAdapter("image_or_placeholder")
        fun setImageOrPlaceholder(imageView: ImageView, imageUrl: Boolean) {
            val context = imageView.context ?: return
            if (imageUrl) {
                Glide.with(context.applicationContext).load(R.drawable.rolling_eyes).into(imageView)
            } else {
                imageView.setImageDrawable(null)
            }
        }
    }

}
