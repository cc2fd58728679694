/*
 * Single entry point to the points server. Each public function builds a JSON body or query
 * arguments and calls the lazily created PointsLogicService. It returns an Observable that
 * subscribes on the io scheduler and delivers on the Android main thread. Nothing is sent until
 * the caller subscribes, and each subscription sends a new request. The service is built on first
 * use from OfferwallCore.serverInfo, so the server environment must be set by then, and a later
 * change to it is not picked up.
 */
package co.vellezo.offerwall.integration.points.api

import co.vellezo.offerwall.data.PolicyResult
import co.vellezo.offerwall.integration.points.data.PointsHistoryList
import co.vellezo.offerwall.integration.points.data.ProductInfo
import co.vellezo.offerwall.integration.points.data.ProductList
import co.vellezo.offerwall.integration.points.data.PurchaseList
import co.vellezo.offerwall.integration.points.data.UserInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import offerwall.sdk.core.OfferwallCore
import vellezo.core.OfferwallSdk
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds PointsLogicService on the points server of the SDK's environment (serverInfo.pointsUrl)
 * and runs its calls on the io thread, answering on the main thread.
 */
object PointsApi {

    private val service: PointsLogicService by lazy {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added when
        // missing; for example, a URL ending in "v1" becomes one ending in "v1/".
        val baseUrl = OfferwallCore.serverInfo.pointsUrl.let { if (it.endsWith("/")) it else "$it/" }
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PointsLogicService::class.java)
    }

    /**
     * Puts the pairs into one JSON object in order, so a repeated key keeps its last value. The
     * body is sent as UTF-8 JSON.
     */
    private fun body(vararg pairs: Pair<String, Any?>): RequestBody {
        val json = JSONObject()
        pairs.forEach { (key, value) -> json.put(key, value) }
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * Requests run on the io pool so the main thread never waits on the network, and results
     * arrive on the main thread so subscribers can touch views.
     */
    private fun <T : Any> Observable<T>.onIo(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun createUser(uid: String): Observable<UserInfo> = service.registUser(body("uid" to uid)).onIo()

    fun getUserInfo(uid: String): Observable<UserInfo> = service.getUser(uid).onIo()

    fun setWishProduct(uid: String, productId: Int): Observable<UserInfo> =
        service.updateUser(body("uid" to uid, "wish_product_id" to productId)).onIo()

    fun getPointsHistoryList(uid: String, type: String, page: Int): Observable<PointsHistoryList> =
        service.getPointsHistoryList(uid, type, page).onIo()

    fun getProductList(uid: String): Observable<ProductList> = service.getProductList(uid).onIo()

    fun getProductDetail(productId: Int): Observable<ProductInfo> = service.getProductDetail(productId).onIo()

    /** The purchase of the SDK's user (OfferwallSdk.userId), whose points pay for it. */
    fun purchase(productId: Int, phoneNum: String, confirmCode: String): Observable<UserInfo> =
        service.requestPurchase(productId, body("uid" to OfferwallSdk.userId, "phone_num" to phoneNum, "confirm_code" to confirmCode)).onIo()

    fun fetchPurchases(uid: String, page: Int): Observable<PurchaseList> = service.getPurchaseList(uid, page).onIo()

    fun getPrivacyPolicy(): Observable<PolicyResult> = service.getPrivacyPolicy().onIo()

    /**
     * The same request as getPrivacyPolicy, under another name.
     */
    fun privacyPolicy(): Observable<PolicyResult> = getPrivacyPolicy()

    /**
     * The Unit Observable only signals that the server accepted the request.
     */
    fun requestConfirmCode(productId: Int, phoneNum: String): Observable<Unit> =
        service.requestConfirmCode(body("product_id" to productId, "phone_num" to phoneNum)).onIo()

    fun checkConfirmCode(productId: Int, phoneNum: String, confirmCode: String): Observable<Unit> =
        service.checkConfirmCode(body("product_id" to productId, "phone_num" to phoneNum, "confirm_code" to confirmCode)).onIo()
}
