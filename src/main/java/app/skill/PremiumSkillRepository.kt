package app.skill

import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import gr.t_2
import network.ServiceRepository

class PremiumSkillRepository(private val networkManager: ServiceRepository) : PremiumSkillSource {
    override fun getPremiumSkill(skillId: Int): t_2<PremiumSkillResponse> {
        // The response data is cast to PremiumSkillResponse, so any other payload type fails the
        // stream with a ClassCastException.
        return networkManager.getService().getPremiumSkill(skillId)
            .C(hs.a_2.c())
            .u { it.data as PremiumSkillResponse }
    }
}
