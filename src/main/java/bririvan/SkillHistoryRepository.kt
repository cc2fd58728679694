package bririvan

import com.evnetra.hellobot.chat.model.response.SkillHistoryResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository
import com.evnetra.hellobot.chat.model.SkillHistoryData

class SkillHistoryRepository(private val networkManager: ServiceRepository) : ChatService {
    /**
     * In each chain, data is cached as SkillHistoryData and then cast to SkillHistoryResponse, so
     * it must be both types or a ClassCastException is thrown. subscribeOn applies to the whole
     * chain wherever it sits.
     */
    override fun getChatroomList(): Single<SkillHistoryResponse> = networkManager.service.getSkillHistory()
        .subscribeOn(Schedulers.io())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryData) }
        .map { it.data as SkillHistoryResponse }



    override fun getChatroomHistory(): Single<SkillHistoryResponse> = networkManager.service.deleteAllSkillHistory()
        .subscribeOn(Schedulers.io())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryData) }
        .map { it.data as SkillHistoryResponse }

    override fun getChatroomByKey(query: String): Single<SkillHistoryResponse> = networkManager.service.loadMoreSkillHistory(query)
        .subscribeOn(Schedulers.io())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryData) }
        .map { it.data as SkillHistoryResponse }

    /**
     * Only the scheduler is set here, and no cache is updated.
     */
    override fun getChatroomMessage(chatbotSeq: Int): Completable =
    networkManager.service.deleteSkillHistory(chatbotSeq).subscribeOn(Schedulers.io())
}
