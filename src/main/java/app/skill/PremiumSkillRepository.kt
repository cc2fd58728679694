/*
 * Fetches a premium skill from the network service on the IO scheduler and casts the response data
 * to PremiumSkillResponse. Data of any other type makes the Single fail.
 */
package app.skill

import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

class PremiumSkillRepository(private val networkManager: ServiceRepository) : PremiumSkillSource {
    override fun getPremiumSkill(skillId: Int): Single<PremiumSkillResponse> {
        return networkManager.service.getPremiumSkill(skillId)
            .subscribeOn(Schedulers.io())
            .map { it.data as PremiumSkillResponse }
    }
}
