package app.config

import vellezo.core.ServerProvider
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication

/**
 * Touching any member initializes every eagerly built URL below, so the application must already
 * be available.
 */
object AppConfig {
    val environment = ServerProvider.Production

    private val serverUrlLazy: String by lazy{ BaseApplication.getApplication().getString(R.string.hellobot_server_url)}
    private val mockServerUrlLazy: String by lazy{ BaseApplication.getApplication().getString(R.string.hellobot_mock_server_url)}
    private val webUrlLazy: String by lazy{ BaseApplication.getApplication().getString(R.string.hellobot_web_url)}
    private val globalConfigUrlLazy: String by lazy{ BaseApplication.getApplication().getString(R.string.hellobot_global_config)}

    val serverUrl: String
        get() = serverUrlLazy
    /**
     * Built once at object init. Reading serverUrl here forces the lazy resource lookup, so later
     * string changes never reach this value.
     */
    val apiBaseUrl: String = serverUrl + "v1/"
    val webUrl: String
        get() = webUrlLazy


    /**
     * Every web URL below is appended to webUrl with no separator, so the resource value must end
     * with a slash.
     */
    val termsUrl: String = webUrl + "terms"
    private val termsAllUrl: String = webUrl + "terms/all"
    val privacyUrl: String = webUrl + "terms/privacy/"
    val piAgreementUrl: String = webUrl + "terms/pi-agreement"
    val jpSctActUrl: String = webUrl + "terms/jp-sct-act"
    val jpSctActLegacyUrl: String = webUrl + "terms/jp-sct-act"
    val connectPrivacyUrl: String = webUrl + "terms/privacy/connect.html"
    private val transactionsUrl: String = webUrl + "terms/transactions"
    val noticeUrl: String = webUrl + "notice"
    val faqUrl: String = webUrl + "faq"
    private val eventDeliveryUrl: String = webUrl + "event/delivery"
    val packagesUrl: String = webUrl + "packages"
    val goodsCouponUrl: String = webUrl + "events/goods-coupon"
    /**
     * Keeps a trailing slash so callers can append a path segment directly.
     */
    val trainingUrl: String = webUrl+"training/"
    val offerwallProjectsUrl: String = webUrl+"offerwall/projects"

    val presentSkillUrl: String = webUrl+"terms/privacy/present_skill.html"

    val mockServerUrl: String
        get() = mockServerUrlLazy
    val globalConfigUrl: String
        get() = globalConfigUrlLazy

}
