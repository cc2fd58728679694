package co.vellezo.offerwall.integration.points.ui

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.ProductDataSource
import co.vellezo.offerwall.integration.points.data.source.UserDataSource

/**
 * Loads one product of the points store and makes it the user's wished product. It sets itself
 * as the view's presenter.
 */
internal class ProductDetailPresenter(
    private val user: User,
    private val productId: Int,
    private val productRepository: ProductDataSource,
    private val view: ProductDetailFragment
) {
    init {
        view.presenter = this
    }

    fun subscribe() {
        productRepository.getProductDetail(productId, object : ProductDataSource.GetProductCallback {
            override fun onProductLoaded(product: Product) {
                view.showProduct(product)
            }
        })
    }

    /** Once saved, the updated user is kept and the screen closes. */
    fun selectProduct() {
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
