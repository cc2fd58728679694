/*
 * The gift-skill endpoints, each returned as an Rx type so callers decide when to subscribe.
 * Looking up a code and using one share CheckGiftSkillResponse, and both history calls share
 * GiftSkillHistoriesResponse. Cancelling reports only completion or an error.
 */
package app.giftskill.data

import com.evnetra.hellobot.giftSkill.model.response.CheckGiftSkillResponse
import com.evnetra.hellobot.giftSkill.model.response.PayGiftSkillResponse
import com.evnetra.hellobot.giftSkill.model.response.RecommendSkillResponse
import com.evnetra.hellobot.giftSkill.model.response.GiftSkillHistoriesResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Gifts of a skill ("presents"): buying a gift code, looking one up and using it, the buyer's
 * history and cancelling an unused gift.
 */
interface GiftSkillApi {
    fun getGiftSkillHistories(): Single<GiftSkillHistoriesResponse>

    fun checkGiftSkillCode(code: String): Single<CheckGiftSkillResponse>

    /** Uses a received code (once); the answer holds the used gift. */
    fun useGiftSkill(code: String): Single<CheckGiftSkillResponse>

    fun cancelPayment(code: String): Completable

    fun loadMoreHistories(nextQuery: String): Single<GiftSkillHistoriesResponse>

    fun payGiftSkill2(fixedMenuSeq: Int): Single<PayGiftSkillResponse>

    /**
     * In GiftSkillRepositoryImpl, a null nextQuery selects the first-page request and any other
     * value selects the load-more request.
     */
    fun getRecommendSkills(nextQuery: String?): Single<RecommendSkillResponse>
}
