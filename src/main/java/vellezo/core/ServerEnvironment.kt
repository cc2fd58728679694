/*
 * Each factory builds a new Endpoint wrapping one ApiUrls URL set, and Endpoint only forwards that
 * set's URLs to its readers. production() reads productionBaseUrl at call time, so the base must
 * be set before.
 */
package vellezo.core

import android.net.Uri

/** The offerwall's server environments (Vellezo.setServerMode): each one's URL set from ApiUrls. */
object ServerEnvironment {

    /** The hosts of one environment, as the SDK's API clients and link checks read them. */
    class Endpoint internal constructor(private val urls: ApiUrls.UrlInfo) {
        val contactUrl: String get() = urls.contactUrl
        val pointsUrl: String get() = urls.pointsUrl

        fun logicUrl(): String = urls.logicUrl
        fun adListUrl(): String = urls.logicListUrl
        fun postbackUrl(): String = urls.postbackUrl

        /** The host of the support (contact) page, whose links the SDK opens itself. */
        fun supportHost(): String? = Uri.parse(urls.contactUrl).host
    }

    /** The production servers' base address: the host app's vellezo_server_url resource (Vellezo's setup sets it). */
    var productionBaseUrl: String = ""
        /**
         * Only code in the same module can set it.
         */
        internal set

    fun production(): Endpoint = Endpoint(ApiUrls.getProductionUrls(productionBaseUrl))
    fun staging(): Endpoint = Endpoint(ApiUrls.getStagingUrls())
    fun development(): Endpoint = Endpoint(ApiUrls.getDevUrls())
    fun test(): Endpoint = Endpoint(ApiUrls.getMockUrls())
}
