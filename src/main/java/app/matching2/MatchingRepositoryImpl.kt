/*
 * Exposes the matching endpoints of the injected service as RxJava Singles, each subscribed on the
 * io scheduler and mapped by casting the response's data field to the expected model. Emoji
 * operations are forwarded to an EmojiRepositoryImpl built on the same service, so both use one
 * network source. Some methods first check AppPreferences for a login and fail with
 * MatchingError.ModuleDisabled without calling the service. The agreement, accept and invitation
 * calls skip that check.
 */
package app.matching2

import android.util.ArrayMap
import app.chatlog.AppPreferences
import app.common.util.MapBodyConverter
import app.matching.MatchingError
import com.evnetra.hellobot.connect.model.StartMatchingResponse
import com.evnetra.hellobot.matching.model.MatchingAgree
import com.evnetra.hellobot.matching.model.response.MatchingAcceptResponse
import com.evnetra.hellobot.matching.model.response.MatchingAgainDetailResponse
import com.evnetra.hellobot.matching.model.response.MatchingInvitationResponse
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import com.evnetra.hellobot.matching.model.response.MeetAgainChannelsResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

/**
 * Kotlin class delegation routes every EmojiRepository method to the EmojiRepositoryImpl created
 * here, so matching and emoji calls go through the same networkManager.
 */
class MatchingRepositoryImpl(private val networkManager: ServiceRepository) : MatchingRepository,
    EmojiRepository by EmojiRepositoryImpl(networkManager) {
    private val sessionManager = AppPreferences

    override fun updateMatchingAgree2(agree: Boolean): Single<MatchingAgree> {
        val params = ArrayMap<String, Any>()
        params["agree"] = agree

        // If data is not a MatchingAgree, the cast throws inside map and the Single ends with a
        // ClassCastException error instead of a value.
        return networkManager.service.updateMatchingAgree(MapBodyConverter.convert(params))
            .subscribeOn(Schedulers.io())
            .map { it.data as MatchingAgree }
    }

    override fun acceptMatching(matchingId: String): Single<MatchingAcceptResponse> =
        networkManager.service.acceptMatching(matchingId)
            .subscribeOn(Schedulers.io())
            .map { it.data as MatchingAcceptResponse }

    override fun startMatchingAgain2(channelId: String, coin: Int): Single<StartMatchingResponse> {
        if (!sessionManager.isLoggedIn) return Single.error(MatchingError.ModuleDisabled)

        val params = ArrayMap<String, Any>()
        // The coin count travels in the converted body, while the channel id is passed to the
        // service as a separate argument.
        params["coin"] = coin

        return networkManager.service.startMatchingAgain(channelId, MapBodyConverter.convert(params))
            .subscribeOn(Schedulers.io())
            .map { it.data as StartMatchingResponse }
    }

    override fun getMatchingAgainDetail(channelId: String): Single<MatchingAgainDetailResponse> {
        if (!sessionManager.isLoggedIn) return Single.error(MatchingError.ModuleDisabled)

        return networkManager.service.getMatchingAgainDetail(channelId)
            .subscribeOn(Schedulers.io())
            .map { it.data as MatchingAgainDetailResponse }
    }

    /**
     * There is no login check here, so this read reaches the service even for a logged-out
     * session.
     */
    override fun getMatchingAgree(): Single<MatchingAgree> =
        networkManager.service.getMatchingAgree()
            .subscribeOn(Schedulers.io())
            .map { it.data as MatchingAgree }

    override fun getMatchingInvitations(): Single<MatchingInvitationResponse> =
        networkManager.service.getMatchingInvitations()
            .subscribeOn(Schedulers.io())
            .map { it.data as MatchingInvitationResponse }

    override fun getMatchingStartInfo(): Single<MatchingStartResponse> {
        if (!sessionManager.isLoggedIn) return Single.error(MatchingError.ModuleDisabled)

        return networkManager.service.getMatchingStartInfo()
            .subscribeOn(Schedulers.io())
            .map { it.data as MatchingStartResponse }
    }

    override fun getMeetAgainChannels(): Single<MeetAgainChannelsResponse> {
        if (!sessionManager.isLoggedIn) return Single.error(MatchingError.ModuleDisabled)

        return networkManager.service.getMeetAgainChannels()
            .subscribeOn(Schedulers.io())
            .map { it.data as MeetAgainChannelsResponse }
    }
}
