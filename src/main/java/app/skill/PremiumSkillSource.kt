/*
 * One call: a skill id in, the premium skill's response out as a Single.
 */
package app.skill

import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import io.reactivex.Single

/** Where a premium skill's sub-skills are loaded from. */
interface PremiumSkillSource {
    fun getPremiumSkill(skillId: Int): Single<PremiumSkillResponse>
}
