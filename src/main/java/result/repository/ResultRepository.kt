/*
 * Loads result collections, collection details, skill descriptions and paged result histories for
 * the signed-in session, and deletes histories, all as RxJava streams. Every method first reads
 * AppSession.accessToken and, when it is null, returns an error stream carrying
 * MissingSessionException, so no request is sent without a session. Requests are subscribed on the
 * io scheduler and results are observed on the Android main thread. Collection detail uses
 * ServiceRepository's service, while the other calls use ChatRepository.chatService, read the raw
 * body as a string and decode the "data" object by creating a blank model instance and calling its
 * decode method on it.
 */
package result.repository

import app.chatlog.TokenRepository
import com.evnetra.hellobot.result_image.model.ResultCollection
import com.evnetra.hellobot.result_image.model.response.ResultCollectionDetailResponse
import com.evnetra.hellobot.result_image.model.response.ResultHistoriesResponse
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.util.connector.HellobotService
import com.evnetra.hellobot.util.parser.MessageParser
import failure.FailHandler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.MissingSessionException
import network.ServiceRepository
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import session.AppSession

/**
 * Implements HistoryApi; the failHandler is only held here to satisfy the interface and is not
 * used by these methods.
 */
class ResultRepository(
    override val failHandler: FailHandler
) : HistoryApi {

    /**
     * Built once per repository from AppSession and TokenRepository; only fetchCollectionDetail
     * goes through it.
     */
    private var apiService: ServiceRepository = ServiceRepository(AppSession, TokenRepository)

    override fun fetchCollectionDetail(collectionId: Int): Single<ResultCollectionDetailResponse> {
        // The early return happens when the method is called, before any subscription, so the
        // caller gets a failing Single rather than a network call.
        val token = AppSession.accessToken
                ?: return Single.error(MissingSessionException())

        return apiService.service.getResultCollectionsDetail(authorization = token, collectionSeq = collectionId)
                .subscribeOn(Schedulers.io())
                .map { it.data }
                .doOnSuccess { response -> response.update(AppSession) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Not part of HistoryApi; it decodes the response the same way as fetchHistories.
     */
    fun fetchSkillDescription(skillId: Int): Single<SkillDescription> {
        val token = AppSession.accessToken
                ?: return Single.error(MissingSessionException())

        return ChatRepository.chatService.getSkillDescription(uid = token, skillId = skillId)
                .subscribeOn(Schedulers.io())
                .map { it -> it.string() }
                .map { body ->
                    var description: SkillDescription? = null
                    try {
                        val root = JSONObject(body)
                        // isNull is true both for a missing key and for an explicit JSON null, and
                        // either way description stays null.
                        if (!root.isNull( "data")) {
                            // newInstance needs an accessible no-argument constructor; when it
                            // fails, the reflective exceptions below are caught and only printed.
                            val json = SkillDescription::class.java.newInstance()
                            val data = root.getJSONObject("data")
                            val modelData = json.decode(data)

                            description = modelData as? SkillDescription
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    }

                    // Any caught exception or a null "data" leaves description null, so !! throws
                    // NullPointerException inside map, and RxJava delivers it as onError. For
                    // example, the body {"data":null} ends in an error, not an empty description.
                    description!!
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun fetchHistories(): Single<ResultHistoriesResponse> {
        val token = AppSession.accessToken
                ?: return Single.error(MissingSessionException())

        return ChatRepository.chatService.getResultHistories(uid = token)
                .subscribeOn(Schedulers.io())
                .map { it -> it.string() }
                .map { body ->
                   var histories: ResultHistoriesResponse? = null
                    try {
                        val root = JSONObject(body)
                        if (!root.isNull("data")) {
                            val json = ResultHistoriesResponse::class.java.newInstance()
                            val data = root.getJSONObject("data")
                            val modelData = json.decode(data)

                            histories = modelData as? ResultHistoriesResponse
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    }

                    histories!!
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other fetches, parse problems never fail this stream; they produce a shorter or
     * empty list.
     */
    override fun fetchCollections(): Single<ArrayList<ResultCollection>> {
        val token = AppSession.accessToken ?: return Single.error(MissingSessionException())

        return ChatRepository.chatService.getResultCollections(uid = token)
                .subscribeOn(Schedulers.io())
                .map { it -> it.string() }
                .map { body -> MessageParser.getJsonString(body, "data") }
                .map { body ->
                    var resultCollections: ArrayList<ResultCollection>?

                    try {
                        val root = JSONObject(body)
                        // When "collections" is absent, optString yields text that is not a JSON
                        // array, so JSONArray throws and the inner catch returns the still empty
                        // list.
                        val collectionsStr = root.optString("collections")
                        resultCollections = if (collectionsStr != null) {
                            val collections = ArrayList<ResultCollection>()
                            try {
                                val collectionsJson = JSONArray(collectionsStr)
                                val len = collectionsJson.length()
                                // Each element is parsed and decoded on its own, so one malformed
                                // entry is skipped without losing the rest. For example, three
                                // entries with one bad object give a list of two.
                                for (i in 0 until len) {
                                    val collectionStr = collectionsJson.optString(i)
                                    var collection: ResultCollection? = null
                                    if (collectionStr != null) {
                                        try {
                                            val json = JSONObject(collectionStr)

                                            try {
                                                val modelData = ResultCollection::class.java.newInstance().decode(json)
                                                collection = modelData as? ResultCollection
                                            } catch (e: ClassCastException) {
                                                e.printStackTrace()
                                            } catch (e: IllegalAccessException) {
                                                e.printStackTrace()
                                            } catch (e: InstantiationException) {
                                                e.printStackTrace()
                                            }
                                        } catch (e: ClassCastException) {
                                            e.printStackTrace()
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    // A null here means that element failed to parse, decode or
                                    // cast, and it is left out of the list.
                                    if (collection != null) {
                                        collections.add(collection)
                                    }
                                }
                            } catch (e: JSONException) {
                                // Only the JSONArray constructor can throw at this level, so
                                // collections is still empty when this runs.
                                e.printStackTrace()
                            }
                            collections
                        } else ArrayList()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A body that is not a JSON object at all also yields an empty list, not
                        // an error.
                        resultCollections = ArrayList()
                    }
                   resultCollections
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * query is passed on as pageUrl, and the response is decoded exactly like fetchHistories.
     */
    override fun loadMoreResults(query: String): Single<ResultHistoriesResponse> {
        val token = AppSession.accessToken ?: return Single.error(MissingSessionException())

        return ChatRepository.chatService.loadMoreResult(uid = token, pageUrl = query)
                .subscribeOn(Schedulers.io())
                .map { it -> it.string() }
                .map { body ->
                    var response: ResultHistoriesResponse? = null
                    try {
                        val json1 = JSONObject(body)
                        if (!json1.isNull("data")) {
                            val json = ResultHistoriesResponse::class.java.newInstance()
                            val data = json1.getJSONObject("data")
                            val modelData = json.decode(data)

                            response = modelData as? ResultHistoriesResponse
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    }
                    // As in fetchHistories, a null or undecodable "data" turns into a
                    // NullPointerException error here.
                    response!!
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteHistories(seqs: ArrayList<*>): Completable {
        val token = AppSession.accessToken ?: return Completable.error(MissingSessionException())

        // The elements are joined with commas using their string form. For example, [3, 7, 12] is
        // sent as "3,7,12". The Completable has no body to decode, so it only signals completion
        // or an error.
        return ChatRepository.chatService.deleteResultHistories(uid = token, storageSeqs = seqs.joinToString(","))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
