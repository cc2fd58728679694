/*
 * One call that reads one exhibition by id as a Single, which either emits once or fails.
 */
package app.exhibition

import com.evnetra.hellobot.exhibition.model.response.ExhibitionResponse
import io.reactivex.Single

/**
 * Where an exhibition (its product groups and shortcuts) is read from.
 */
interface ExhibitionDataSource {
    fun getExhibition(exhibitionId: Int): Single<ExhibitionResponse>
}
