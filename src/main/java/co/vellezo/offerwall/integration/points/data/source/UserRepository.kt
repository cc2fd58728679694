/*
 * Implements UserDataSource by calling PointsApi and passing each outcome to the given callback.
 * getUser and registUser inspect failures: for a 4xx HttpException they read the error body, parse
 * it with Gson as VellezoError, and turn specific codes into onUserNotFound or onUserAlreadyExist.
 * Every other failure, including an unreadable or malformed body, ends in onDataNotAvailable.
 * updateWishProduct and getPrivacyPolicy do no error inspection, and each request makes at most
 * one callback call.
 */
package co.vellezo.offerwall.integration.points.data.source

import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.integration.points.api.PointsApi
import co.vellezo.offerwall.integration.points.data.User
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException

class UserRepository : UserDataSource {

    var cachedUser: User? = null
    /**
     * Compared with VellezoError.code in registUser, alongside the literal code 2.
     */
    val USER_ALREADY_EXIST = 203
    /**
     * Compared with VellezoError.code in getUser, alongside the literal code 1.
     */
    val USER_NOT_FOUND = 204

    override fun loadPointsHistoryList(uid: String, callback: UserDataSource.LoadPointsHistoryListCallback) {
        TODO("not implemented")
    }

    override fun loadPurchaseList(uid: String, callback: UserDataSource.LoadPurchaseListCallback) {
        TODO("not implemented")
    }

    override fun getUser(uid: String, callback: UserDataSource.LoadUserCallback) {
        PointsApi.getUserInfo(uid).subscribe({ body ->
            callback.onUserInfoLoaded(body.user)
        }, { e ->
            if (e is HttpException) {
                // Integer division groups statuses by hundreds: 404 / 100 = 4 and 422 / 100 = 4
                // pass, while 500 / 100 = 5 skips parsing.
                if (e.code() / 100 == 4) {
                    val response = e.response()
                    try {
                        val gson = GsonBuilder().create()
                        // If the response or its error body is null, the string is null and Gson
                        // returns null, so the safe calls below see no code. Reading the body can
                        // throw IOException, and bad JSON throws a JsonParseException subtype.
                        val vellezoError = gson.fromJson<VellezoError>(
                            response?.errorBody()?.string(), VellezoError::class.java
                        )

                        // Either code 1 or USER_NOT_FOUND (204) counts as a missing user.
                        if (vellezoError?.code == 1 || vellezoError?.code == USER_NOT_FOUND) {
                            callback.onUserNotFound()
                            // Leaves the error lambda so onDataNotAvailable is not called as well.
                            return@subscribe
                        }

                    } catch (e1: IOException) {
                        // unreadable error body: reported as unavailable below
                    } catch (e1: JsonParseException) {
                        // malformed error body: reported as unavailable below
                    }

                }
            }
            // Reached for non-HTTP errors, non-4xx statuses, unmatched codes and caught parse
            // failures.
            callback.onDataNotAvailable()
        })
    }

    override fun registUser(uid: String, callback: UserDataSource.CreateUserCallback) {
        PointsApi.createUser(uid).subscribe({ body ->
            callback.onUserCreated(body.user)
        },
                { e ->
                    if (e is HttpException) {
                        if (e.code() / 100 == 4) {
                            val response = e.response()
                            try {
                                val gson = GsonBuilder().create()
                                val vellezoError =
                                    gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java)

                                // Either code 2 or USER_ALREADY_EXIST (203) means the user already
                                // exists. Any other code falls through to onDataNotAvailable.
                                if (vellezoError?.code == 2 || vellezoError?.code == USER_ALREADY_EXIST) {
                                    callback.onUserAlreadyExist()
                                    return@subscribe
                                }
                            } catch (e1: IOException) {
                                // unreadable error body: reported as unavailable below
                            } catch (e1: JsonParseException) {
                                // malformed error body: reported as unavailable below
                            }
                        }
                    }
                    callback.onDataNotAvailable()
                })
    }

    override fun updateWishProduct(
        uid: String,
        productId: Int,
        callback: UserDataSource.UpdateWishProductCallback
    ) {
        PointsApi.setWishProduct(uid, productId).subscribe({ body ->
            callback.onWishProductUpdated(body.user)
        }, {
            // Every failure maps here. The error is not inspected or passed on.
            callback.onDataNotAvailable()
        })
    }

    override fun getPrivacyPolicy(callback: UserDataSource.LoadPolicyCallback) {
        PointsApi.privacyPolicy().subscribe({ body ->
            callback.onPolicyLoaded(body.policy)
        }, {
            // Unlike the other methods, this passes the throwable itself to the callback.
            callback.onDataNotAvailable(it)
        })
    }
}
