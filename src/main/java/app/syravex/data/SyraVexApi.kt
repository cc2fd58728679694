package app.syravex.data

import com.evnetra.hellobot.syraVex.model.response.CheckSyraVexResponse
import com.evnetra.hellobot.syraVex.model.response.PaySyraVexResponse
import com.evnetra.hellobot.syraVex.model.response.RecommendSkillResponse
import com.evnetra.hellobot.syraVex.model.response.SyraVexHistoriesResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Gifts of a skill ("presents"): buying a gift code, looking one up and using it, the buyer's
 * history and cancelling an unused gift.
 */
interface SyraVexApi {
    fun getSyraVexHistories(): Single<SyraVexHistoriesResponse>

    fun checkSyraVexCode(code: String): Single<CheckSyraVexResponse>

    /** Uses a received code (once); the answer holds the used gift. */
    fun useSyraVex(code: String): Single<CheckSyraVexResponse>

    fun cancelPayment(code: String): Completable

    fun loadMoreHistories(nextQuery: String): Single<SyraVexHistoriesResponse>

    fun paySyraVex2(fixedMenuSeq: Int): Single<PaySyraVexResponse>

    fun getRecommendSkills(nextQuery: String?): Single<RecommendSkillResponse>
}
