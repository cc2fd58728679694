/*
 * Exposes the failure handler plus two calls: a description Single by id, and a Completable that
 * sets a review's invisibility. chatbotId may be null there.
 */
package app.skill.repository

import com.evnetra.hellobot.skill.model.SkillDescription
import failure.FailHandler
import io.reactivex.Completable
import io.reactivex.Single

/** A skill's description, and hiding a review of it; failures go to the fail handler. */
interface SkillApi {
    fun getFailHandler(): FailHandler

    fun fetchSkillDescription(id: Int): Single<SkillDescription>

    fun setInvisibleReview(chatbotId: Int?, skillId: Int, isInvisible: Boolean): Completable
}
