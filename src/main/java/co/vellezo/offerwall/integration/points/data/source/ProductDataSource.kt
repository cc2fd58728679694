/*
 * Callback-style contract for points-store calls: each method starts a request and reports through
 * the callback passed with it. The product list and detail callbacks have no failure method, so
 * these interfaces give them no way to report an error. The confirm-code, purchase and policy
 * callbacks carry the Throwable. updateWishProduct reuses UserDataSource's callback, so both
 * sources report a wish change the same way.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.data.Policy
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User

/**
 * The points store on the points server: its products, the phone confirmation code of a purchase,
 * the purchase itself and the privacy policy.
 */
interface ProductDataSource {

    interface LoadProductListCallback {
        fun onProductListLoaded(products: List<Product>)
    }

    interface GetProductCallback {
        fun onProductLoaded(product: Product)
    }

    /**
     * Both confirm-code callbacks use the same success method name and differ only by type.
     */
    interface RequestConfirmCodeCallback {
        fun onConfirmCodeSended()

        fun onDataNotAvailable(throwable: Throwable)
    }

    interface CheckConfirmCodeCallback {
        fun onConfirmCodeSended()

        fun onDataNotAvailable(throwable: Throwable)
    }

    interface PurchaseSuccessCallback {
        fun onSuccess(user: User)

        fun onDataNotAvailable(throwable: Throwable)
    }

    interface LoadPolicyCallback {
        fun onPolicyLoaded(policy: Policy)

        fun onDataNotAvailable(throwable: Throwable)
    }

    fun getProductList(uid: String, callback: LoadProductListCallback)

    fun getProductDetail(productId: Int, callback: GetProductCallback)

    fun requestConfirmCode(productId: Int, phoneNum: String, callback: RequestConfirmCodeCallback)

    fun checkConfirmCode(productId: Int, phoneNum: String, confirmCode: String, callback: CheckConfirmCodeCallback)

    fun purchase(productId: Int, phoneNum: String, confirmCode: String, callback: PurchaseSuccessCallback)

    fun getPrivacyPolicy(callback: LoadPolicyCallback)

    fun updateWishProduct(uid: String, productId: Int, callback: UserDataSource.UpdateWishProductCallback)
}
