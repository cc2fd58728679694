/*
 * Single Retrofit POST whose Observable completes with Unit on a 2xx answer; the caller builds the
 * JSON body.
 */
package co.vellezo.offerwall.api

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The offerwall's postback server: an install's click key, sent once the advertiser's app is installed. */
interface PostbackService {

    @POST("api/v1/postbacks")
    fun postback(@Body body: RequestBody): Observable<Unit>
}
