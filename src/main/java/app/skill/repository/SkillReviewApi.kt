/*
 * The first-page calls take a chatbot id or nothing. The load-more calls take a next-page query
 * string and return the same AllReviewUiItem type. setInvisibleReview takes a nullable reviewId.
 */
package app.skill.repository

import com.evnetra.hellobot.skill.model.AllReviewUiItem
import io.reactivex.Completable
import io.reactivex.Single

/** The reviews of skills: one skill's, the home's latest, their next pages, and hiding one. */
interface SkillReviewApi {
    fun getAllReviews(chatbotId: Int): Single<AllReviewUiItem>

    fun getAllSkillReviews(): Single<AllReviewUiItem>

    fun loadMoreReviews2(nextQueryParam: String): Single<AllReviewUiItem>

    fun loadMoreSkillReviews(nextQueryParam: String): Single<AllReviewUiItem>

    fun setInvisibleReview(reviewId: Int?, chatbotId: Int, visible: Boolean): Completable
}
