/*
 * Retrofit interface whose calls return RxJava Observables that emit the parsed body once. Calls
 * typed with a plain body, not Response, emit only the Gson-parsed object and fail with an error
 * on a non-2xx status. POST bodies arrive as prebuilt RequestBody objects, so the caller chooses
 * their JSON and media type. Unit-typed calls signal only that the request succeeded.
 */
package co.vellezo.offerwall.api

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.FindChildAdResult
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.PlacementList
import co.vellezo.offerwall.data.PubAppConfigList
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.TagList
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The offerwall's logic and ad list servers (one interface, built on either base URL): ads and
 * their placements, tags and details, participation, impressions, share links and the user's
 * agreement. The list calls answer the whole Response, as their callers read its headers.
 */
interface LogicService {

    @GET("api/v1/ads")
    fun getAdList(@Query("from") from: String): Observable<Response<AdList>>

    @GET("api/v1/placements")
    fun getPlacementList(): Observable<Response<PlacementList>>

    /**
     * is_detail is sent as a string query value, so the caller supplies its exact text.
     */
    @GET("api/v1/ads/{id}")
    fun getDetailAd(
        @Path("id") id: Int,
        @Query("from") from: String,
        @Query("is_detail") isDetail: String
    ): Observable<Ad>

    @GET("api/v1/ads/{id}/child")
    fun getChildAdId(@Path("id") id: Int): Observable<FindChildAdResult>

    @GET("api/v1/tags")
    fun getTagList(): Observable<TagList>

    @GET("api/v1/pub_app_configs")
    fun getPubAppConfigs(): Observable<PubAppConfigList>

    @POST("api/v1/ads/{id}/participate")
    fun participate(@Path("id") id: Int, @Body body: RequestBody): Observable<Participate>

    @POST("api/v1/impressions")
    fun impression(@Body body: RequestBody): Observable<Unit>

    @POST("api/v1/agreements")
    fun agreement(@Body body: RequestBody): Observable<Unit>

    @POST("api/v1/share_links/{target}")
    fun generateShareLink(@Path("target") target: String, @Body body: RequestBody): Observable<ShareLinkResult>
}
