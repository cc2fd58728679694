/*
 * Lists goods products in a vertical RecyclerView and passes row events outward. setProduct turns
 * each product into a StoreGoodsProductId for the adapter. Every row holder gets this view as its
 * product and timeout listener, and this view sends purchases to the click listener and shown
 * links to the link listener given to setListeners. Events that arrive before setListeners are
 * dropped by the null-safe calls.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.MultiTypeAdapter
import app.databinding.StoreGoodsProductBottomViewBinding
import app.databinding.StoreGoodsProductItemBinding
import app.store.ProductListener
import app.store.StoreTimeoutListener
import base.ViewHolderCreator
import com.evnetra.hellobot.heart_store.model.StoreGoodsProductId
import com.evnetra.hellobot.heart_store.model.StoreProduct
import listener.StoreLinkListener
import heartstore.GoodsViewHolder
import product.ProductClickListener

/**
 * The store's bar of goods products under the list (the Bottom goods view type): one goods row per
 * product. A tap on a row's product goes to the click listener, a row's shown store link to the
 * link listener.
 */
class GoodsProductBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProductListener, StoreTimeoutListener {

    /**
     * Property initializers run in declaration order, so the binding exists before the init block
     * sets up its RecyclerView.
     */
    private val binding = StoreGoodsProductBottomViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var clickListener: ProductClickListener? = null
    private var linkListener: StoreLinkListener? = null

    /**
     * One creator, for view type 0. Each holder receives this view twice, in both listener roles.
     */
    private val adapter = MultiTypeAdapter.Builder()
        .addCreator(ViewHolderCreator(0) { parent ->
            GoodsViewHolder(StoreGoodsProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), this, this)
        })
        .build()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    fun setListeners(clickListener: ProductClickListener, linkListener: StoreLinkListener) {
        this.clickListener = clickListener
        this.linkListener = linkListener
    }

    fun setProduct(products: List<StoreProduct>) {
        // Only product ids reach the adapter, so the rows work from ids, not from these
        // StoreProduct objects.
        adapter.setItems(products.map { StoreGoodsProductId(it.productId) })
    }

    override fun onProductPurchased(product: StoreProduct) {
        // A row's purchase callback is reported as a goods click; no purchase is started here.
        clickListener?.onGoodsClick(product)
    }

    /** A row's store link: opened only when the goods are shown in the store. */
    override fun onResult(message: String, show: Boolean) {
        if (show) linkListener?.openLink(message)
    }

    /** A row's countdown ran out; the store list reloads the products, which updates the bar. */
    override fun onTimeout() {
    }

    override fun onTimeoutMessage(message: String) {
    }
}
