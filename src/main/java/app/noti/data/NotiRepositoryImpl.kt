package app.noti.data

import com.evnetra.hellobot.notiCenter.model.response.NotiCountResponse
import com.evnetra.hellobot.notiCenter.model.response.NotiResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import gr.b_2
import gr.t_2
import network.ServiceRepository

class NotiRepositoryImpl(
    private val networkManager: ServiceRepository
) : NotiRepository {
    /**
     * Each mapper only calls getData on the response envelope, typed to the result the repository
     * returns.
     */
    private object NotiCountMapper{
        fun map(it: MoshiBaseResponse): NotiCountResponse = it.getData<NotiCountResponse>()
    }
    private object NotiListMapper{
        fun map(it: MoshiBaseResponse): NotiResponse = it.getData<NotiResponse>()
    }
    private object NotiLoadMoreMapper{
        fun map(it: MoshiBaseResponse): NotiResponse = it.getData<NotiResponse>()
    }

    /**
     * The cast assumes the service emits a MoshiBaseResponse; any other value throws
     * ClassCastException here.
     */
    private fun mapToNotiCount(it: Any): NotiCountResponse = NotiCountMapper.map(it as MoshiBaseResponse)

    private fun mapToNotiList(it: Any): NotiResponse = NotiListMapper.map(it as MoshiBaseResponse)

    private fun mapToLoadMore(it: Any): NotiResponse = NotiLoadMoreMapper.map(it as MoshiBaseResponse)

    override fun getNotiCount(): t_2<NotiCountResponse> {
        return networkManager.service.getNotiCount().u(::mapToNotiCount)
    }

    override fun getNotiList(): t_2<NotiResponse> {
        return networkManager.service.getNotiList().u(::mapToNotiList)
    }

    /**
     * The url is forwarded unchanged to loadMoreNotiResult.
     */
    override fun loadMoreNoti(url: String): t_2<NotiResponse> {
        return networkManager.service.loadMoreNotiResult(url)
            .u(::mapToLoadMore)
    }

    /**
     * Returned as the service gives it, with no mapping step.
     */
    override fun clickNoti(notiSeq: Int): b_2 {
        return networkManager.service.clickNoti(notiSeq)
    }
}
