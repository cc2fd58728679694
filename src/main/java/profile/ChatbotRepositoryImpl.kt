/*
 * Implements ChatbotRepository by forwarding alarm toggles and follow changes for a chatbot id to
 * the network service. Each request is subscribed on the io scheduler.
 */
package profile

import com.evnetra.hellobot.friend_profile.model.response.FollowCountResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

class ChatbotRepositoryImpl(private val networkManager: ServiceRepository) : ChatbotRepository {
    override fun disableAlarm(id: Int): Completable {
        // Requests are subscribed on the scheduler from Schedulers.io() rather than the caller's thread.
        return networkManager.service.disabledChatbotAlarm(id)
            .subscribeOn(Schedulers.io())
    }

    override fun enableAlarm(id: Int): Completable {
        return networkManager.service.enabledChatbotAlarm(id)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Follow and unfollow unwrap the response's data field, so callers receive only the
     * FollowCountResponse.
     */
    override fun followChatbot(id: Int): Single<FollowCountResponse> {
        return networkManager.service.followChatbot(id)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    override fun unfollowChatbot(id: Int): Single<FollowCountResponse> {
        return networkManager.service.unfollowChatbot(id)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }
}
