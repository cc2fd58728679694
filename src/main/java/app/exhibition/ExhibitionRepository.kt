package app.exhibition

import com.evnetra.hellobot.exhibition.model.response.ExhibitionResponse
import gr.t_2
import hs.a_2
import network.MissingSessionException
import network.ServiceRepository
import session.AppSession

class ExhibitionRepository(private val networkManager: ServiceRepository) : ExhibitionDataSource {

    override fun getExhibition2(exhibitionId: Int): t_2<ExhibitionResponse> {
        // A missing access token yields MissingSessionException through t_2.l, and getExhibition
        // is never called.
        val token = AppSession.sessionManager.accessToken?: return t_2.l(MissingSessionException())

        return networkManager.service.getExhibition(token, exhibitionId).C(a_2.c())
            .u { it.data as ExhibitionResponse }
    }
}
