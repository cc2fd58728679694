/*
 * Shares the current user id as a BehaviorSubject of Optional, so subscribers get the latest id or
 * empty, and isCurrentUser reads it synchronously. leaveChannel forwards to startCampaign2
 * unchanged, and buildAuthHeader prefixes the token with Bearer.
 */
package app.session

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

/**
 * The user's session on the matching chat backend: who the user is there, the backend token, and
 * the calls the matching screens and pushes make through it.
 */
interface UserSession {

    val userId: BehaviorSubject<Optional<String>>

    fun updateToken(token: String?)

    fun updateUserId(userId: Int)

    fun fetchUserInfo(channelId: String): Single<Any>

    fun fetchSettings(): Single<Any>

    /** Leaves a channel, giving the cause. */
    fun startCampaign2(channelId: String, cause: String): Completable

    fun leaveChannel(channelId: String, cause: String): Completable = startCampaign2(channelId, cause)

    /**
     * With no value yet, or an empty Optional, the check compares null with userId and gives
     * false.
     */
    fun isCurrentUser(userId: String): Boolean = this.userId.value?.orElse(null) == userId

    /** The Authorization header value of the matching chat backend for a token. */
    fun buildAuthHeader(token: String): String = "Bearer $token"
}
