/*
 * Fetches AI profile lists and one profile's image detail from the network service. Each call
 * first reads the session access token, then returns an RxJava Single that runs on the io
 * scheduler. Each Single casts the wrapped payload's data field to the expected response type. The
 * paged variant reads its cursor and limit out of a query string before making the request.
 */
package app.aiprofile

import android.net.UrlQuerySanitizer
import com.evnetra.hellobot.aiprofile.model.response.AiProfileImageDetailResponse
import com.evnetra.hellobot.aiprofile.model.response.AiProfileListResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.MissingSessionException
import network.ServiceRepository
import session.AppSession

class AiProfileRepository(private val networkManager: ServiceRepository) : ProfileDataSource {

    override fun getPagedProfiles(nextQuery: String): Single<AiProfileListResponse> {
        // Without an access token, Single.error wraps MissingSessionException and no request is made; the
        // other methods here do the same.
        var token = AppSession.sessionManager.accessToken?: return Single.error(MissingSessionException())
        // UrlQuerySanitizer only parses what follows a '?'. For example, a string ending in
        // ?cursor=20&limit=10 leads to getAIProfiles(token, 20, 10).
        val query = UrlQuerySanitizer(nextQuery)
        val cursor = query.getValue("cursor")
        val limit = query.getValue("limit")
        // If data holds another type, the cast throws inside map, and the Single ends in an error
        // instead of emitting.
        return networkManager.service.getAIProfiles(token, cursor.toInt(), limit.toInt()).subscribeOn(Schedulers.io()).map {
            it.data as AiProfileListResponse
        }
    }

    override fun getProfiles(): Single<AiProfileListResponse> {
        var token = AppSession.sessionManager.accessToken?: return Single.error(MissingSessionException())

        // cursor and limit are left at their defaults
        return networkManager.service.getAIProfiles(token).subscribeOn(Schedulers.io())
            .map { it.data as AiProfileListResponse }

    }

    override fun getProfileImages(code: String): Single<AiProfileImageDetailResponse> {
        var token = AppSession.sessionManager.accessToken?: return Single.error(MissingSessionException())

        return networkManager.service.getAIProfileImages(token, code).subscribeOn(Schedulers.io())
            .map{ it.data as AiProfileImageDetailResponse}
    }
}
