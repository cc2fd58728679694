/*
 * Loads one exhibition by id through the network service and returns an RxJava Single subscribed
 * on the io scheduler, with the wrapped payload cast to ExhibitionResponse.
 */
package app.exhibition

import com.evnetra.hellobot.exhibition.model.response.ExhibitionResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.MissingSessionException
import network.ServiceRepository
import session.AppSession

class ExhibitionRepository(private val networkManager: ServiceRepository) : ExhibitionDataSource {

    override fun getExhibition(exhibitionId: Int): Single<ExhibitionResponse> {
        // A missing access token yields MissingSessionException through Single.error, and getExhibition
        // is never called.
        val token = AppSession.sessionManager.accessToken?: return Single.error(MissingSessionException())

        // A payload of another type makes the cast throw inside map, so the Single errors.
        return networkManager.service.getExhibition(token, exhibitionId).subscribeOn(Schedulers.io())
            .map { it.data as ExhibitionResponse }
    }
}
