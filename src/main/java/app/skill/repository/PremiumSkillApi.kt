/*
 * Pairs a FailHandler getter with one call that loads a premium skill's options by number as a
 * Single.
 */
package app.skill.repository

import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import failure.FailHandler
import io.reactivex.Single

/** A premium skill's sub-skills (options); failures go to the fail handler. */
interface PremiumSkillApi {
    fun getFailHandler(): FailHandler

    fun getPremiumSkill(optionNumber: Int): Single<PremiumSkillResponse>
}
