package co.vellezo.offerwall.integration.points.ui

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.ProductDataSource
import co.vellezo.offerwall.integration.points.data.source.UserDataSource

/**
 * Loads the products the user can save points for and changes the user's wished product. It sets
 * itself as the view's presenter.
 */
internal class ProductListPresenter(
    private val user: User,
    private val productRepository: ProductDataSource,
    private val view: ProductListView
) {
    init {
        view.presenter = this
    }

    /** Loads the products into the view (when the screen shows). */
    fun subscribe() {
        productRepository.getProductList(user.uid, object : ProductDataSource.LoadProductListCallback {
            override fun onProductListLoaded(products: List<Product>) {
                view.showProducts(products)
            }
        })
    }

    /** The repository keeps no running request to stop. */
    fun unsubscribe() {
    }

    /** Makes productId the user's wished product; once saved, the updated user is kept and the screen closes. */
    fun purchaseProduct(productId: Int) {
        productRepository.updateWishProduct(user.uid, productId, object : UserDataSource.UpdateWishProductCallback {
            override fun onWishProductUpdated(user: User) {
                VellezoInternal.setUser(user)
                view.close()
            }

            override fun onDataNotAvailable() {
            }
        })
    }
}
