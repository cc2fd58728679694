/*
 * Implements EmojiApi for the profile tab by drawing on several sources. Emoji storages and the
 * public-name change go straight to ChatRepository's chat service with the session's access token
 * and subscribe on the io scheduler. Result histories go through ResultRepository, and AI profiles
 * and relation reports go through repositories built on their own ServiceRepository. Token calls
 * fail at once with MissingSessionException when the session has no token. The ErrorHandler that
 * errorHandler returns sends every message to the FailHandler.
 */
package app.profile.presenter

import app.aiprofile.AiProfileRepository
import app.chatlog.TokenRepository
import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.profile.model.response.MyEmojiStoragesResponse
import com.evnetra.hellobot.relation_reports.model.RelationResultPreview
import com.evnetra.hellobot.result_image.model.response.ResultHistoriesResponse
import failure.FailHandler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.ErrorHandler
import network.MissingSessionException
import network.ServiceRepository
import org.json.JSONException
import org.json.JSONObject
import result.repository.ResultRepository
import service.EmojiApi
import relationreport.RelationReportRepository2
import session.AppSession

/**
 * The profile tab's requests for the signed-in user: emoji storages, result images, relation
 * reports and AI profiles, and the public name change. Errors go to the screen's fail handler.
 */
class ProfilePresenter(
    private val session: AppSession,
    private val failHandler: FailHandler,
    preferences: TokenRepository,
) : EmojiApi {

    private val resultRepository = ResultRepository(failHandler)
    /**
     * The two repositories get separate ServiceRepository instances built from the same session
     * and token store.
     */
    private val aiProfileRepository = AiProfileRepository(ServiceRepository(session, preferences))
    private val relationRepository = RelationReportRepository2(ServiceRepository(session, preferences))

    private val errorHandler = object : ErrorHandler {
        // Messages from the shared error handling go straight to the screen's FailHandler.
        override fun showError(error: String) = failHandler.handleError(error)

        // handleCommonError is tried first. Only when it reports the error as unhandled does
        // handleJsonError get it.
        override fun handleError(e: Throwable) {
            if (!handleCommonError(e)) {
                handleJsonError(e)
            }
        }
    }

    override fun fetchEmojiStorages(): Single<MyEmojiStoragesResponse> {
        // The token is read at call time, so a sign-in or sign-out after construction is seen.
        // With no token, an error Single is returned and no request is made.
        val token = session.accessToken ?: return Single.error(MissingSessionException())
        return ChatRepository.chatService.getMyEmojiStorages(token)
            .subscribeOn(Schedulers.io())
            .map { body ->
                // The storages are under "data"; a response that does not decode fails the Single.
                val data = JSONObject(body.string()).getJSONObject("data")
                // The result of decode is cast back, and anything but a MyEmojiStoragesResponse
                // becomes a JSONException.
                MyEmojiStoragesResponse().decode(data) as? MyEmojiStoragesResponse
                    ?: throw JSONException("My Emoji Storages Response")
            }
    }

    /**
     * Delegates wholly to ResultRepository, which holds the same fail handler.
     */
    override fun fetchResultHistories(): Single<ResultHistoriesResponse> = resultRepository.fetchHistories()

    /** The user's emoji storages in the order of emojiSeqs (the profile's emoji row). */
    override fun fetchRankPromotion(): Single<List<Any>> =
        fetchEmojiStorages().map { response ->
            response.emojiSeqs.mapNotNull { seq -> response.emojiStorages[seq.toString()] }
        }

    /**
     * Unwraps the response's result list; errors pass through unmapped.
     */
    override fun fetchAiProfiles(): Single<List<AiProfile>> = aiProfileRepository.getProfiles().map { it.result }

    /** The newest relation reports, one grid row of them. */
    override fun fetchRelationResults(): Single<List<RelationResultPreview>> =
        relationRepository.getRelationReports(RELATION_PREVIEW_LIMIT).map { response ->
            response.relationReports.map { RelationResultPreview(it.seq, it.title, it.imageUrl, it.shareScope) }
        }

    /**
     * The body is a JSON object whose only field is publicName, and the name is sent as given.
     */
    override fun updateName(name: String): Completable {
        val token = session.accessToken ?: return Completable.error(MissingSessionException())
        val body = ChatRepository.toRequestBody(JSONObject().put("publicName", name))
        return ChatRepository.chatService.updatePublicName(token, body).subscribeOn(Schedulers.io())
    }

    /**
     * Returns the same handler object on every call.
     */
    override fun errorHandler(): ErrorHandler = errorHandler

    private companion object {
        /**
         * Passed to getRelationReports. Each report returned becomes a RelationResultPreview of
         * its seq, title, image URL and share scope.
         */
        const val RELATION_PREVIEW_LIMIT = 4
    }
}
