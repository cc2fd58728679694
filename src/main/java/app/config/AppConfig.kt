/*
 * Gathers the app's server and web addresses and its remote-config switches in one object. The
 * base addresses come from string resources through the application context. Most web addresses
 * are built once, when the object initializes, from webUrl plus a fixed path. That forces
 * serverUrl and webUrl to resolve at that moment, so the application must exist before AppConfig
 * is first touched. Every remote getter reads FirebaseRemoteConfig afresh through remote(), so it
 * returns the values active at the time of the call, and the typed helpers turn unparseable text
 * into defaults.
 */
package app.config

import vellezo.core.ServerProvider
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import app.chatlog.AppPreferences
import app.deeplink.ChatConfigKey
import app.deeplink.RemoteConfigKey
import app.locale.Language
import com.evnetra.hellobot.heart_store.model.GoodsCouponPopupInfoRemoteConfig
import com.evnetra.hellobot.heart_store.model.GoodsViewType
import com.evnetra.hellobot.heart_store.model.StoreType
import com.evnetra.hellobot.util.ABTests
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

object AppConfig {
    val environment = ServerProvider.Production

    /**
     * Each lookup runs on its property's first read, so mockServerUrl and globalConfigUrl stay
     * unresolved until someone reads them.
     */
    private val serverUrlLazy: String by lazy{ BaseApplication.getApplication().getString(R.string.hellobot_server_url)}
    private val mockServerUrlLazy: String by lazy{ BaseApplication.getApplication().getString(R.string.hellobot_mock_server_url)}
    private val webUrlLazy: String by lazy{ BaseApplication.getApplication().getString(R.string.hellobot_web_url)}
    private val globalConfigUrlLazy: String by lazy{ BaseApplication.getApplication().getString(R.string.hellobot_global_config)}

    val serverUrl: String
        get() = serverUrlLazy
    /**
     * This is plain concatenation, so a server resource ending in "/" gives "<server>/v1/".
     */
    val apiBaseUrl: String = serverUrl + "v1/"
    val webUrl: String
        get() = webUrlLazy


    /**
     * jpSctActUrl and jpSctActLegacyUrl below get the identical path.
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
    val trainingUrl: String = webUrl+"training/"
    val offerwallProjectsUrl: String = webUrl+"offerwall/projects"

    val presentSkillUrl: String = webUrl+"terms/privacy/present_skill.html"

    val mockServerUrl: String
        get() = mockServerUrlLazy
    val globalConfigUrl: String
        get() = globalConfigUrlLazy

    /** Remote-config values (defaults from res/xml/remote_config_defaults until a fetch activates others). */
    private fun remote(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
    /**
     * toIntOrNull gives null for empty, non-numeric or out-of-Int-range text, and then the default
     * is used: when the key is unset, maxRows() returns 3, while "5" gives 5.
     */
    private fun remoteInt(key: RemoteConfigKey, default: Int): Int = remote(key.key).toIntOrNull() ?: default
    /**
     * String.toBoolean is true only for "true" in any letter case, so empty, "1" or "yes" all read
     * as false.
     */
    private fun remoteBoolean(key: RemoteConfigKey): Boolean = remote(key.key).toBoolean()

    fun getString(key: ChatConfigKey): String = remote(key.key)
    fun getGoodsViewType(): GoodsViewType = GoodsViewType.getType(remote(RemoteConfigKey.StoreProductWithGoodsViewType.key)) ?: GoodsViewType.Bottom
    fun getStoreType(): StoreType = StoreType.getType(remote(RemoteConfigKey.StoreType.key)) ?: StoreType.Default
    /**
     * Blank text gives null, and runCatching with the safe cast also turns a JSON error, a decode
     * exception or a decoded value of another type into null.
     */
    fun getGoodsCouponPopupInfo(): GoodsCouponPopupInfoRemoteConfig? =
        remote(RemoteConfigKey.StoreGoodsCouponPopupInfo.key).takeIf { it.isNotBlank() }
            ?.let { runCatching { GoodsCouponPopupInfoRemoteConfig().decode(JSONObject(it)) as? GoodsCouponPopupInfoRemoteConfig }.getOrNull() }
    fun seeContentByOneTouchPaidOption(): ABTests? =
        ABTests.getABTestType<ABTests.SeeContentByOneTouchPaidOption>(remote(RemoteConfigKey.SeeContentByOneTouchPaidOption.key))
    fun mainBannerGroup(): String = remote(RemoteConfigKey.MainBannerGroup.key)
    fun maxRows(): Int = remoteInt(RemoteConfigKey.HomeSectionRecommendedSkillsMaxCount, 3)
    fun skillVisibleLimit(): Int = remoteInt(RemoteConfigKey.HomeSectionNewSkillsMaxCount, 6)
    fun packageVisibleLimit(): Int = remoteInt(RemoteConfigKey.HomeSectionPackageMaxCount, 4)
    fun getStickerColumnCount(): Int = remoteInt(RemoteConfigKey.ReviewStickerColumnSize, 4)
    /**
     * The value is parsed as an Int before widening, so an interval above Int range falls back to
     * 3000.
     */
    fun getAutoScrollInterval(): Long = remoteInt(RemoteConfigKey.FeaturedBannerSwipeInterval, 3000).toLong()
    /**
     * Reads the AdCooltime key, giving 0 when it is unset or not a number.
     */
    fun readServerConfig(): Int = remoteInt(RemoteConfigKey.AdCooltime, 0)
    fun sessionKey(): String = remote(RemoteConfigKey.SubscriptionMembershipDialogImageUrl.key)
    fun defaultBannerImage(): String = remote(RemoteConfigKey.ShareOgImgaeDefault.key)
    fun isAmoonyangEnabled(): Boolean = remoteBoolean(RemoteConfigKey.AmoonyangEnabled)
    fun isCollectionTabEnabled(): Boolean = remoteBoolean(RemoteConfigKey.ResultCollectionEnabled)
    /**
     * Reads the same RankListPopupGuide key that language() returns as raw text, here parsed as a
     * boolean.
     */
    fun isRankPromotionEnabled(): Boolean = remoteBoolean(RemoteConfigKey.RankListPopupGuide)
    /** No remote key exists for it: the matching review always offers the rating. */
    fun isRatingEnabled(): Boolean = true
    fun premiumSelected(): Boolean = remoteBoolean(RemoteConfigKey.VellezoOfferwallEnabled)
    /**
     * Reads the key that seeContentByOneTouchPaidOption() maps to an AB test type, here parsed as
     * a boolean.
     */
    fun isPremiumMode(): Boolean = remoteBoolean(RemoteConfigKey.SeeContentByOneTouchPaidOption)
    /**
     * isSkillEditable below reads the same SkillTouchAreaDefault key, so the two always agree.
     */
    fun isMenuSelected(): Boolean = remoteBoolean(RemoteConfigKey.SkillTouchAreaDefault)
    val isSkillEditable: Boolean
        get() = remoteBoolean(RemoteConfigKey.SkillTouchAreaDefault)
    val isNotSpend: Boolean
        get() = remoteBoolean(RemoteConfigKey.NotSpend)
    const val pageSize: Int = 20
    /** The rank list popup's guide text, which the rank info dialog shows to Korean users as its title. */
    fun language(): String = remote(RemoteConfigKey.RankListPopupGuide.key)
}
