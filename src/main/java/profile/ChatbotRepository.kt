/*
 * Alarm switches only complete or fail, while follow and unfollow answer with a
 * FollowCountResponse; every call is keyed by the chatbot's id.
 */
package profile

import com.evnetra.hellobot.friend_profile.model.response.FollowCountResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Following a chatbot and its alarm (the pushes it sends to its followers).
 */
interface ChatbotRepository {
    fun disableAlarm(id: Int): Completable

    fun enableAlarm(id: Int): Completable

    fun followChatbot(id: Int): Single<FollowCountResponse>

    fun unfollowChatbot(id: Int): Single<FollowCountResponse>
}
