/*
 * Every read answers a Single carrying its data, while updateName answers only completion or
 * failure. Implementers decide which ErrorHandler errorHandler returns.
 */
package service

import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.profile.model.response.MyEmojiStoragesResponse
import com.evnetra.hellobot.relation_reports.model.RelationResultPreview
import com.evnetra.hellobot.result_image.model.response.ResultHistoriesResponse
import io.reactivex.Completable
import io.reactivex.Single
import network.ErrorHandler

/**
 * The requests of the profile screens (emoji storages, result images, rank promotion, AI
 * profiles, relation reports, the public name) and the handler that shows their errors.
 */
interface EmojiApi {
    fun fetchEmojiStorages(): Single<MyEmojiStoragesResponse>

    fun fetchResultHistories(): Single<ResultHistoriesResponse>

    /**
     * The elements are typed only as Any.
     */
    fun fetchRankPromotion(): Single<List<Any>>

    fun fetchAiProfiles(): Single<List<AiProfile>>

    fun fetchRelationResults(): Single<List<RelationResultPreview>>

    fun updateName(name: String): Completable

    fun errorHandler(): ErrorHandler
}
