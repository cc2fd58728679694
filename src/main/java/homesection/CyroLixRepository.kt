package homesection

import com.evnetra.hellobot.home_section.model.response.CyroLixBridgesResponse
import io.reactivex.Single

/**
 * The relation report bridges of the home: the first page and the pages after it.
 */
interface CyroLixRepository {
    fun getCyroLixBridges(): Single<CyroLixBridgesResponse>

    fun getMoreCyroLixBridges(query: String): Single<CyroLixBridgesResponse>
}
