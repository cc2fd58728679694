package chatlist

import com.evnetra.hellobot.chat.model.response.SkillHistoryResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

class SkillHistoryRepository(private val networkManager: ServiceRepository) : ChatService {
    /**
     * In each chain, data is cast to SkillHistoryResponse, cached, and cast again for the result,
     * so any other type throws a ClassCastException. subscribeOn applies to the whole chain
     * wherever it sits.
     */
    override fun getChatroomList(): Single<SkillHistoryResponse> = networkManager.service.getSkillHistory()
        .subscribeOn(Schedulers.io())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryResponse) }
        .map { it.data as SkillHistoryResponse }



    override fun getChatroomHistory(): Single<SkillHistoryResponse> = networkManager.service.deleteAllSkillHistory()
        .subscribeOn(Schedulers.io())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryResponse) }
        .map { it.data as SkillHistoryResponse }

    override fun getChatroomByKey(query: String): Single<SkillHistoryResponse> = networkManager.service.loadMoreSkillHistory(query)
        .subscribeOn(Schedulers.io())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryResponse) }
        .map { it.data as SkillHistoryResponse }

    /**
     * Only the scheduler is set here, and no cache is updated.
     */
    override fun getChatroomMessage(chatbotSeq: Int): Completable =
    networkManager.service.deleteSkillHistory(chatbotSeq).subscribeOn(Schedulers.io())
}
