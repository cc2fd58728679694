/*
 * Both methods read the token when they are called, not when the result is subscribed. Without a
 * token they return an error Completable and make no request. Otherwise the call runs on an io
 * thread and completes or fails on the main thread.
 */
package moment

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.MissingSessionException
import session.AppSession

/**
 * Deletes the user's own conversation moment or reports another one (blocking its author when
 * asked). Without an access token the call fails with MissingSessionException.
 */
class ReportRepository {

    fun deleteMoment(seq: Int): Completable {
        // A token that arrives after this call is not picked up on resubscription, because it was
        // read here.
        val token = AppSession.getToken() ?: return Completable.error(MissingSessionException())
        return ChatRepository.chatService.deleteConversationMoment(token, seq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun reportMoment(seq: Int, isBlock: Boolean): Completable {
        val token = AppSession.getToken() ?: return Completable.error(MissingSessionException())
        return ChatRepository.chatService.reportConversationMoment(token, seq, isBlock)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
