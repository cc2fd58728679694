package co.vellezo.offerwall.integration.points.ui

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Policy
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.integration.points.data.source.ProductDataSource

/**
 * Sends the user's wished product (productId) as a coupon to a phone number: a confirmation code
 * goes to the phone first, and the purchase is made with that code. It sets itself as the view's
 * presenter.
 */
internal class PurchasePresenter(
    private val user: User,
    private val productId: Int,
    private val productRepository: ProductDataSource,
    private val view: PurchaseFragment
) {
    init {
        view.presenter = this
    }

    /** Shows the product and the privacy policy. */
    fun subscribe() {
        productRepository.getProductDetail(productId, object : ProductDataSource.GetProductCallback {
            override fun onProductLoaded(product: Product) {
                view.showProduct(product)
            }
        })
        productRepository.getPrivacyPolicy(object : ProductDataSource.LoadPolicyCallback {
            override fun onPolicyLoaded(policy: Policy) {
                view.showPolicy(policy.content)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
            }
        })
    }

    fun requestConfirmCode(phoneNum: String) {
        if (phoneNum.isEmpty()) {
            view.showMessage("휴대폰 번호를 입력해 주세요.")
            return
        }
        productRepository.requestConfirmCode(productId, phoneNum, object : ProductDataSource.RequestConfirmCodeCallback {
            override fun onConfirmCodeSended() {
                view.showMessage("인증번호를 보냈습니다.")
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                view.showMessage("인증번호를 보내지 못했습니다.")
            }
        })
    }

    /** Checks the code, then buys; the updated user (points spent) is kept. */
    fun purchase(phoneNum: String, confirmCode: String) {
        if (phoneNum.isEmpty() || confirmCode.isEmpty()) {
            view.showMessage("휴대폰 번호와 인증번호를 입력해 주세요.")
            return
        }
        productRepository.checkConfirmCode(productId, phoneNum, confirmCode, object : ProductDataSource.CheckConfirmCodeCallback {
            override fun onConfirmCodeSended() {
                productRepository.purchase(productId, phoneNum, confirmCode, object : ProductDataSource.PurchaseSuccessCallback {
                    override fun onSuccess(user: User) {
                        VellezoInternal.setUser(user)
                        view.showResult(phoneNum)
                    }

                    override fun onDataNotAvailable(throwable: Throwable) {
                        view.showMessage("쿠폰을 보내지 못했습니다.")
                    }
                })
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                view.showMessage("인증번호가 맞지 않습니다.")
            }
        })
    }
}
