/*
 * Loads skill reviews through networkManager.service and turns each response into an
 * AllReviewUiItem, which holds the converted reviews and a nextQuery string for paging. The
 * per-chatbot pair, getAllReviews and loadMoreReviews2, converts reviews against the chatbots and
 * fixedMenus held in AppSession. The all-skill pair, getAllSkillReviews and loadMoreSkillReviews,
 * uses the chatbots and fixedMenus carried inside the response itself. To page, pass the nextQuery
 * from one result to the matching load-more method. No observeOn is applied, so results arrive on
 * an io thread unless the caller switches threads.
 */
package app.skill.repository

import com.evnetra.hellobot.home.model.convertUiItemSkillReviewItem
import com.evnetra.hellobot.skill.model.AllReviewUiItem
import com.evnetra.hellobot.skill.model.response.AllReviewResponse
import com.evnetra.hellobot.skill.model.response.AllSkillReviewResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository
import session.AppSession

class SkillReviewRepository(private val cache: AppSession,
                            private val networkManager: ServiceRepository): SkillReviewApi {

    /**
     * 개별 Skill 리뷰 요청
     */
    override fun getAllReviews(chatbotId: Int): Single<AllReviewUiItem> {
        return networkManager.service.getAllReviewsInSkill(chatbotId)
                .subscribeOn(Schedulers.io())
                .map { t: MoshiBaseResponse<*> -> t.data as AllReviewResponse }
                /**
                 * 받아온 데이터에서 ui models으로 convert
                 */
                .map { it: AllReviewResponse ->
                    AllReviewUiItem(
                            reviews = it.reviews.convertUiItemSkillReviewItem(
                                    cache.chatbots.getValue(),
                                    cache.fixedMenus.getValue()),
                            nextQuery = it.nextQuery)
                }
    }

    /**
     * 모든 Skill 리뷰 보기
     */
    override fun getAllSkillReviews(): Single<AllReviewUiItem> {
        return networkManager.service.getAllSkillReviews()
                .subscribeOn(Schedulers.io())
                .map {
                    // Unlike the per-chatbot calls, this response carries its own chatbots and
                    // fixedMenus, so the session cache is not used.
                    it.data as AllSkillReviewResponse
                }
                .map {
                    AllReviewUiItem(
                            reviews = it.reviews.convertUiItemSkillReviewItem(it.chatbots, it.fixedMenus),
                            nextQuery = it.nextQuery
                    )
                }
    }

    /**
     * 리뷰 더보기용 ( Next Query param을 넘겨서 다음 페이지 가져오기 )
     */
    override fun loadMoreReviews2(nextQueryParam: String): Single<AllReviewUiItem> {
        // nextQueryParam is expected to be the nextQuery of an earlier per-chatbot result; a wrong
        // cast below fails the Single.
        return networkManager.service.loadMoreReviews(nextQueryParam)
                .subscribeOn(Schedulers.io())
                .map { t: MoshiBaseResponse<*> ->
                    t.data as AllReviewResponse
                }
                /**
                 * 받아온 데이터에서 ui models으로 convert
                 */
                .map { it ->
                    AllReviewUiItem(
                            reviews = it.reviews.convertUiItemSkillReviewItem(
                                    cache.chatbots.getValue(),
                                    cache.fixedMenus.getValue()),
                            nextQuery = it.nextQuery)
                }
    }

    override fun loadMoreSkillReviews(nextQueryParam: String): Single<AllReviewUiItem> {
        return networkManager.service.loadMoreSkillReview(nextQueryParam)
            .subscribeOn(Schedulers.io())
            .map {
                // Same cast and conversion as getAllSkillReviews, applied to the following page.
                it.data as AllSkillReviewResponse
            }
            .map {
                AllReviewUiItem(
                    reviews = it.reviews.convertUiItemSkillReviewItem(it.chatbots, it.fixedMenus),
                    nextQuery = it.nextQuery
                )
            }
    }

    /**
     * "안보기,삭제" 리뷰 설정
     */
    override fun setInvisibleReview(reviewId: Int?, chatbotId: Int, visible: Boolean): Completable {
        // reviewId may be null and is passed to the service unchanged; this call has no observeOn,
        // so completion is signalled on an io thread.
        return networkManager.service.setInvisibleReview(reviewId, chatbotId, visible)
                .subscribeOn(Schedulers.io())
    }

}
