/*
 * Declares the points backend's endpoints for user accounts, point history, store products and
 * purchases, the privacy policy and SMS confirmation. Callers pass a uid as a query parameter or a
 * prebuilt RequestBody, and Retrofit turns each response into the matching data class. The
 * interface declares no order between calls.
 */
package co.vellezo.offerwall.integration.points.api

import co.vellezo.offerwall.data.PolicyResult
import co.vellezo.offerwall.integration.points.data.PointsHistoryList
import co.vellezo.offerwall.integration.points.data.ProductInfo
import co.vellezo.offerwall.integration.points.data.ProductList
import co.vellezo.offerwall.integration.points.data.PurchaseList
import co.vellezo.offerwall.integration.points.data.UserInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the points backend. Paths are relative, so the base URL set on the
 * Retrofit builder must end with a slash. Every call returns Observable wrapping the parsed response
 * type.
 */
interface PointsLogicService {

    /* User */
    @POST("api/v1/users/create")
    fun registUser(
        @Body body: RequestBody
    ): Observable<UserInfo>

    /**
     * The uid is sent as a query value, so uid "abc" requests api/v1/users/show?uid=abc.
     */
    @GET("api/v1/users/show")
    fun getUser(
        @Query("uid") uid: String
    ): Observable<UserInfo>

    /**
     * The RequestBody is sent as given, so its content type comes from whoever built it.
     */
    @PUT("api/v1/users/update")
    fun updateUser(
        @Body body: RequestBody
    ): Observable<UserInfo>

    /* Point */
    @GET("api/v1/users/points_histories")
    fun getPointsHistoryList(
        @Query("uid") uid: String,
        @Query("type") type: String,
        @Query("page") page: Int
    ): Observable<PointsHistoryList>

    /* Store */
    @GET("api/v1/stores/products")
    fun getProductList(
        @Query("uid") uid: String
    ): Observable<ProductList>

    /**
     * The productId fills the path segment, so 42 becomes api/v1/stores/products/42.
     */
    @GET("api/v1/stores/products/{product_id}")
    fun getProductDetail(
        @Path("product_id") productId: Int
    ): Observable<ProductInfo>

    /**
     * The reply is parsed as UserInfo, so callers get user data back, not a purchase record.
     */
    @POST("api/v1/stores/products/{product_id}/purchase")
    fun requestPurchase(
        @Path("product_id") productId: Int,
        @Body body: RequestBody
    ): Observable<UserInfo>

    /* Point-Purchase */
    @GET("api/v1/users/purchases")
    fun getPurchaseList(
        @Query("uid") uid: String,
        @Query("page") page: Int
    ): Observable<PurchaseList>

    /* Policy */
    @GET("api/v1/policies/privacy")
    fun getPrivacyPolicy(): Observable<PolicyResult>

    /* Authentication */
    @POST("api/v1/sms/request_confirmation_code")
    fun requestConfirmCode(
        @Body body: RequestBody
    ): Observable<Unit>

    /**
     * With a Unit body type, callers learn only success or failure, and a non-2xx reply arrives as
     * an error.
     */
    @POST("api/v1/sms/certification_complete")
    fun checkConfirmCode(
        @Body body: RequestBody
    ): Observable<Unit>
}
