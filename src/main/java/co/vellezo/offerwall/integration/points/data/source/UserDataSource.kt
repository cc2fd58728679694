/*
 * Callback-style contract for the points user: each method starts a request and later calls one
 * method of the callback given with it. The load and create callbacks keep a missing or existing
 * user apart from a failed call, so a caller can react to onUserNotFound, for example by
 * registering the uid. The user callbacks take no Throwable, while the policy and list callbacks
 * carry one.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.data.Policy
import co.vellezo.offerwall.integration.points.data.PointsHistory
import co.vellezo.offerwall.integration.points.data.Purchase
import co.vellezo.offerwall.integration.points.data.User

/**
 * The points user of the offerwall on the points server: the user, their wished product, their
 * points history and purchases, and the privacy policy. Each call answers exactly one method of
 * its callback.
 */
interface UserDataSource {

    interface LoadUserCallback {
        fun onUserInfoLoaded(user: User)

        fun onUserNotFound()

        fun onDataNotAvailable()
    }

    interface CreateUserCallback {
        fun onUserCreated(user: User)

        /**
         * Told when registUser finds the uid already registered, which is kept apart from a
         * failure.
         */
        fun onUserAlreadyExist()

        fun onDataNotAvailable()
    }

    interface UpdateWishProductCallback {
        fun onWishProductUpdated(user: User)

        fun onDataNotAvailable()
    }

    interface LoadPolicyCallback {
        fun onPolicyLoaded(policy: Policy)

        fun onDataNotAvailable(throwable: Throwable)
    }

    interface LoadPointsHistoryListCallback {
        fun onPointsHistoryListLoaded(pointsHistories: List<PointsHistory>)

        fun onDataNotAvailable(throwable: Throwable)
    }

    interface LoadPurchaseListCallback {
        fun onPurchaseListLoaded(purchases: List<Purchase>)

        fun onDataNotAvailable(throwable: Throwable)
    }

    fun getUser(uid: String, callback: LoadUserCallback)

    fun registUser(uid: String, callback: CreateUserCallback)

    fun updateWishProduct(uid: String, productId: Int, callback: UpdateWishProductCallback)

    fun getPrivacyPolicy(callback: LoadPolicyCallback)

    fun loadPointsHistoryList(uid: String, callback: LoadPointsHistoryListCallback)

    fun loadPurchaseList(uid: String, callback: LoadPurchaseListCallback)
}
