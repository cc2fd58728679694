package profile

import com.evnetra.hellobot.friend_profile.model.response.FollowCountResponse
import gr.b_2
import gr.t_2
import hs.a_2
import network.ServiceRepository

class ChatbotRepositoryImpl(private val networkManager: ServiceRepository) : ChatbotRepository {
    override fun disableAlarm(id: Int): b_2 {
        // Requests are subscribed on the scheduler from a_2.c() rather than the caller's thread.
        return networkManager.service.disabledChatbotAlarm(id)
            .u(a_2.c())
    }

    override fun enableAlarm(id: Int): b_2 {
        return networkManager.service.enabledChatbotAlarm(id)
            .u(a_2.c())
    }

    override fun followChatbot(id: Int): t_2<FollowCountResponse> {
        return networkManager.service.followChatbot(id)
            .C(a_2.c())
            .u { it.result as FollowCountResponse }
    }

    override fun unfollowChatbot(id: Int): t_2<FollowCountResponse> {
        return networkManager.service.unfollowChatbot(id)
            .C(a_2.c())
            .u { it.result as FollowCountResponse }
    }
}
