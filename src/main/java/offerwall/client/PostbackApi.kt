/*
 * Posts a click key to the postback server as the JSON body {"click_key": ...}. The request runs
 * on the IO scheduler, and the result is delivered on the main thread.
 */
package offerwall.client

import co.vellezo.offerwall.api.PostbackService
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import offerwall.core.Offerwall
import offerwall.network.ServiceFactory
import org.json.JSONObject

internal object PostbackApi: ApiSchedulerBase() {

    /**
     * Built lazily on the first postback2 call, so the environment is read only at that point.
     */
    private val serviceLazy = lazy { ServiceFactory.create(PostbackService::class.java, Offerwall.environment.postbackUrl()) }
    private val service: PostbackService
        get() = serviceLazy.value

    fun postback2(
        clickKey: String
    ): Observable<Unit> {
        val p = JSONObject()
        p.put("click_key", clickKey)
        return service
            .postback(p.toString().toRequestBody(OfferwallApi.jsonMediaType))
            .compose(ioMainTransformer())
    }
}
