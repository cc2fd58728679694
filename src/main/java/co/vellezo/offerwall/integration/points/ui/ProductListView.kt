package co.vellezo.offerwall.integration.points.ui

import co.vellezo.offerwall.integration.points.data.Product

/**
 * The product list screen as its presenter drives it.
 */
internal interface ProductListView {
    var presenter: ProductListPresenter

    fun showProducts(productList: List<Product>)

    /** Leaves the screen (the wished product was changed). */
    fun close()
}
