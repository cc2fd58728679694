/*
 * Implements ProductDataSource by calling PointsApi and subscribing to each result, turning it
 * into a callback. On success it either passes one field of the response on (policy, product,
 * products or user) or only signals completion. On failure most methods pass the throwable to
 * onDataNotAvailable, some also logging its message. No state is kept between calls, so each
 * method stands on its own.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.integration.points.api.PointsApi
import co.vellezo.offerwall.utils.LogUtils

class ProductRepository : ProductDataSource {

    override fun checkConfirmCode(productId: Int, phoneNum: String, confirmCode: String
                                  , callback: ProductDataSource.CheckConfirmCodeCallback) {

        // The response body is discarded; only success or failure matters here.
        PointsApi.checkConfirmCode(productId, phoneNum, confirmCode)
                .subscribe({ _ ->
                    callback.onConfirmCodeSended()
                }, {
                    LogUtils.logError(it.localizedMessage)
                    callback.onDataNotAvailable(it)
                })
    }

    /**
     * Only the policy field of the response reaches the callback.
     */
    override fun getPrivacyPolicy(callback: ProductDataSource.LoadPolicyCallback) {
        PointsApi.getPrivacyPolicy()
                .subscribe({ response ->
                    callback.onPolicyLoaded(response.policy)
                }, {
                    callback.onDataNotAvailable(it)
                })
    }

    override fun getProductDetail(productId: Int, callback: ProductDataSource.GetProductCallback) {
        PointsApi.getProductDetail(productId)
                .subscribe({ response ->
                    callback.onProductLoaded(response.product)
                }, {
                    // Failure is only logged; the callback gets no error notice.
                    LogUtils.logError(it.localizedMessage)
                })
    }

    override fun getProductList(uid: String, callback: ProductDataSource.LoadProductListCallback) {
        PointsApi.getProductList(uid)
                .subscribe({ response ->
                    callback.onProductListLoaded(response.products)
                }, {
                    // errors are ignored here
                })
    }

    override fun purchase(productId: Int, phoneNum: String, confirmCode: String
                          , callback: ProductDataSource.PurchaseSuccessCallback) {
        // On success only the returned user reaches the callback.
        PointsApi.purchase(productId, phoneNum, confirmCode)
                .subscribe({ response ->
                    callback.onSuccess(response.user)
                },{
                    callback.onDataNotAvailable(it)
                })
    }

    override fun requestConfirmCode(productId: Int, phoneNum: String
                                    , callback: ProductDataSource.RequestConfirmCodeCallback) {

        PointsApi.requestConfirmCode(productId, phoneNum)
                .subscribe({_ ->
                    callback.onConfirmCodeSended()
                }, {
                    // The callback runs before the log here, the reverse of checkConfirmCode.
                    callback.onDataNotAvailable(it)
                    LogUtils.logError(it.localizedMessage)
                })
    }

    /**
     * Although this is on the product source, it reports through a UserDataSource callback, whose
     * error method takes no throwable.
     */
    override fun updateWishProduct(uid: String, productId: Int, callback: UserDataSource.UpdateWishProductCallback) {
        PointsApi.setWishProduct(uid, productId)
                .subscribe({ response ->
                    callback.onWishProductUpdated(response.user)
                }, {
                    callback.onDataNotAvailable()
                })
    }
}
