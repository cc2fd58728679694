/*
 * Sends the offerwall's requests to the logic server through one service built on first access of
 * the object. Calls that post a body start from the SDK's common request parameters and add
 * request-specific fields, such as the view tracker's request id. They send the result as a UTF-8
 * JSON body. Every call returns a stream that works on the IO scheduler and delivers on the main
 * thread.
 */
package offerwall.client

import co.vellezo.offerwall.api.LogicService
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.FindChildAdResult
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.PubAppConfigList
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.TagList
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import offerwall.core.Offerwall
import offerwall.network.ServiceFactory
import org.json.JSONArray
import org.json.JSONObject

internal object OfferwallApi: ApiSchedulerBase() {

    private lateinit var service: LogicService
    /**
     * Public so that PostbackApi can send its body with the same JSON content type.
     */
    val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    init {
        initService()
    }

    fun agreement(): Observable<Unit> {
        val sdk = Offerwall
        val params = JSONObject(sdk.params.buildRequestParams())
        // Adds the view tracker's current request id to the common parameters.
        params.put("request_id", sdk.viewTracker.requestId)

        return service
            .agreement(params.toString().toRequestBody(jsonMediaType))
            .compose(ioMainTransformer())
    }

    fun shareLink(
        adId: Int, target: String
    ): Observable<ShareLinkResult> {
        val params = JSONObject(Offerwall.params.buildRequestParams())
        params.put("ad_id", adId)

        return service
            .generateShareLink(
                target, params.toString().toRequestBody(jsonMediaType)
            )
            .compose(ioMainTransformer())
    }

    fun childAdId(adId: Int): Observable<FindChildAdResult> {
        return service
            .getChildAdId(adId)
            .compose(ioMainTransformer())
    }

    fun pubAppConfigs(): Observable<PubAppConfigList> {
        return service
            .getPubAppConfigs()
            .compose(ioMainTransformer())
    }

    fun detailAd(id: Int, from: String): Observable<Ad> {
        // Only the ad-list origin counts as a detail view: a `from` of "ad_list" sends "1", and
        // any other value sends "0".
        val isDetail = if (from == "ad_list") "1" else "0"
        return service
            .getDetailAd(
                id, from, isDetail
            )
            .compose(ioMainTransformer())
    }

    fun tagList(): Observable<TagList> {
        return service
            .getTagList()
            .compose(ioMainTransformer())
    }

    fun impression(ads: List<JSONObject>): Observable<Unit> {
        val sdk = Offerwall
        val params = JSONObject(sdk.params.buildRequestParams())
        params.put("request_id", sdk.viewTracker.requestId)

        val adsArray = JSONArray()
        // Appends each ad object in list order; an empty list still sends an empty ads array.
        ads.map { adsArray.put(it) }

        params.put("ads", adsArray)

        return service
            .impression(params.toString().toRequestBody(jsonMediaType))
            .compose(ioMainTransformer())
    }

    fun participate(id: Int): Observable<Participate> {
        val sdk = Offerwall
        val params = JSONObject(sdk.params.buildRequestParams())
        val logMap = sdk.viewTracker.toParams()
        // Copies every non-null tracker value over the common parameters. In org.json, put with a
        // null value would delete the key, so skipping nulls keeps any common value of that name.
        for(key in logMap) {
            if(key.value != null) params.put(key.key, key.value)
        }

        return service
            .participate(
                id, params.toString().toRequestBody(jsonMediaType)
            )
            .compose(ioMainTransformer())
    }

    /**
     * Public, so it can be called again to rebuild the service against the current environment's
     * logic URL.
     */
    fun initService() {
        val env = Offerwall.environment
        service = ServiceFactory.create(LogicService::class.java, env.logicUrl())
    }
}
