/*
 * Fetches ad lists and placement lists from the ad-list server as Retrofit response streams that
 * work on the IO scheduler and deliver on the main thread. The service is built when the object is
 * first accessed.
 */
package offerwall.client

import co.vellezo.offerwall.api.LogicService
import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.PlacementList
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import offerwall.core.Offerwall
import offerwall.network.ServiceFactory
import retrofit2.Response

internal object AdListApi: ApiSchedulerBase() {

    private lateinit var service: LogicService
    private val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    init {
        initService()
    }

    // 리스트 위치 별 광고 리스트 조회
    fun adList(from: String): Observable<Response<AdList>> {
        return service
            .getAdList(from)
            .compose(ioMainTransformer())
    }

    // 서버로부터 오퍼월 노출 위치 정보를 가져옵니다
    fun placementList(): Observable<Response<PlacementList>> {
        return service
            .getPlacementList()
            .compose(ioMainTransformer())
    }

    private fun initService() {
        val env = Offerwall.environment
        // Reads the environment on first access of the object, so the environment must be
        // configured before either call is made.
        service = ServiceFactory.create(LogicService::class.java, env.adListUrl())
    }
}
