package bririvan

import com.evnetra.hellobot.chat.model.response.SkillHistoryResponse
import gr.b_2
import gr.t_2
import hs.a_2
import network.ServiceRepository
import skillhistory.SkillHistoryData

class SkillHistoryRepository(private val networkManager: ServiceRepository) : ChatService {
    /**
     * In each chain, data is cached as SkillHistoryData and then cast to SkillHistoryResponse, so
     * it must be both types or a ClassCastException is thrown. subscribeOn applies to the whole
     * chain wherever it sits.
     */
    override fun getChatroomList(): t_2<SkillHistoryResponse> = networkManager.service.getSkillHistory()
        .subscribeOn(a_2.c())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryData) }
        .map { it.data as SkillHistoryResponse }



    override fun getChatroomHistory(): t_2<SkillHistoryResponse> = networkManager.service.deleteAllSkillHistory()
        .subscribeOn(a_2.c())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryData) }
        .map { it.data as SkillHistoryResponse }

    override fun getChatroomByKey(query: String): t_2<SkillHistoryResponse> = networkManager.service.loadMoreSkillHistory(query)
        .subscribeOn(a_2.c())
        .doOnSuccess { networkManager.cacheHomeData(it.data as SkillHistoryData) }
        .map { it.data as SkillHistoryResponse }

    /**
     * Only the scheduler is set here, and no cache is updated.
     */
    override fun getChatroomMessage(chatbotSeq: Int): b_2 =
    networkManager.service.deleteSkillHistory(chatbotSeq).subscribeOn(a_2.c())
}
