/*
 * Serves notification data by handing each call to the service held by networkManager and turning
 * the raw reply into typed responses. Each Single is mapped through a function that casts its
 * element to MoshiBaseResponse and pulls out the data payload. The click call passes the service's
 * Completable through unchanged.
 */
package app.noti.data

import com.evnetra.hellobot.notiCenter.model.response.NotiCountResponse
import com.evnetra.hellobot.notiCenter.model.response.NotiResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import io.reactivex.Completable
import io.reactivex.Single
import network.ServiceRepository
import remote.Repository

class NotiRepositoryImpl(
    private val networkManager: ServiceRepository
) : Repository {
    private object NotiCountMapper{
        fun map(it: MoshiBaseResponse<*>): NotiCountResponse = it.getData<NotiCountResponse>()
    }
    private object NotiListMapper{
        fun map(it: MoshiBaseResponse<*>): NotiResponse = it.getData<NotiResponse>()
    }
    private object NotiLoadMoreMapper{
        fun map(it: MoshiBaseResponse<*>): NotiResponse = it.getData<NotiResponse>()
    }

    /**
     * The cast throws ClassCastException if the service emits anything other than a
     * MoshiBaseResponse, and map turns that into an error of the Single.
     */
    private fun mapToNotiCount(it: Any): NotiCountResponse = NotiCountMapper.map(it as MoshiBaseResponse<*>)

    private fun mapToNotiList(it: Any): NotiResponse = NotiListMapper.map(it as MoshiBaseResponse<*>)

    private fun mapToLoadMore(it: Any): NotiResponse = NotiLoadMoreMapper.map(it as MoshiBaseResponse<*>)

    override fun getNotiCount(): Single<NotiCountResponse> {
        return networkManager.service.getNotiCount().map(::mapToNotiCount)
    }

    override fun getNotiList(): Single<NotiResponse> {
        return networkManager.service.getNotiList().map(::mapToNotiList)
    }

    /**
     * This overload takes a url and fetches a later page through loadMoreNotiResult, read with the
     * same NotiResponse shape as the first page.
     */
    override fun getNotiList(url: String): Single<NotiResponse> {
        return networkManager.service.loadMoreNotiResult(url)
            .map(::mapToLoadMore)
    }

    override fun clickNoti(notiSeq: Int): Completable {
        return networkManager.service.clickNoti(notiSeq)
    }
}
