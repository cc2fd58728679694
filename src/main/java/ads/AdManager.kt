/*
 * Loads, caches and releases AdMob native and rewarded ads for several screens, each using its own
 * ad unit ID from a string resource. Native ads go into per-screen lists or the single homeAd
 * slot. Each rewarded placement reports its progress through an AdState field that moves from Idle
 * to Loading and then to Loaded or Failed. The suspending loaders wrap the SDK callbacks in
 * suspendCancellableCoroutine so callers can await the outcome, while the preload variants send
 * the same requests and only fill the fields. Each destroy or reset method clears one slot, and
 * releaseAll runs all of them.
 */
package ads

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.evnetra.hellobot.R
import app.config.AppConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class AdManager(
    private val context: Context
) {
    /**
     * Progress of one rewarded placement. Only Loaded holds an ad, and that ad is the instance the
     * SDK callback delivered.
     */
    sealed class AdState {
        object Idle : AdState()
        object Loading : AdState()
        object Failed : AdState()
        class Loaded(val rewardedAd: RewardedAd) : AdState()
    }

    companion object {
        /**
         * Read once, on first access, and then shared by every AdManager instance because it lives
         * in the companion object.
         */
        val serverConfig: Int by lazy { AppConfig.readServerConfig() }
    }

    /**
     * Filled by loadChatAds and preloadChatAds and emptied by destroyChatAds, which destroys each
     * entry first, so an ad taken from this list must not be used after a destroy call.
     */
    val chatAds = ArrayList<NativeAd>()
    val friendAds = ArrayList<NativeAd>()
    val notiAds = ArrayList<NativeAd>()
    /**
     * Set by loadHomeAd or preloadHomeAd on success. A failed load leaves the previous value in
     * place.
     */
    var homeAd: NativeAd? = null
    /**
     * Each rewarded state is written by its load method and returned to Idle by its reset method
     * or by releaseAll.
     */
    var chargeRewardState: AdState = AdState.Idle
    var menuRewardState: AdState = AdState.Idle
    var quickReplyRewardState: AdState = AdState.Idle
    var friendCount = 0
    var notiCount = 0
    var chatCount = 0

    // Base builder whose listener logs the failure reason derived from the error code
    private fun builderFor(@StringRes adId: Int): AdLoader.Builder =
        AdLoader.Builder(context, context.resources.getString(adId))
            .withAdListener(object : AdListener() {
                // Maps codes 0 to 3 to a short label. Any other code is logged as "reason: null".
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    val reason = when (error.code) {
                        0 -> "internal error"
                        1 -> "invalid request"
                        2 -> "network error"
                        3 -> "No Fill"
                        else -> null
                    }
                    Timber.tag("").e("reason: $reason")
                }
            })

    /**
     * Each call builds a fresh request with no extra options.
     */
    private fun defaultAdRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * Stores the ad in homeAd and resumes with it, or resumes with null on failure, so the caller
     * always receives a value and must check it for null.
     */
    suspend fun loadHomeAd(): NativeAd? = suspendCancellableCoroutine { cont ->
        val builder = builderFor(R.string.admob_home_native_ad_id)
            .forNativeAd { homeAd = it; cont.resume(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("").e("reason: ${adError.message}")
                    cont.resume(null)
                }
            }).build()
        builder.loadAd(defaultAdRequest())
    }

    /**
     * Destroys all native ads, then sets every rewarded state to Idle. Rewarded ads have no
     * destroy call here, so resetting the state only drops their references.
     */
    fun releaseAll() {
        destroyChatAds()
        destroyFriendAds()
        destroyNotiAds()
        destroyHomeAd()
        resetChargeRewardState()
        resetQuickReplyRewardState()
        resetMenuRewardState()
    }

    /**
     * Returns once the load finishes, whether it succeeded or failed. The outcome must be read
     * from menuRewardState, which stays Loading for the whole suspension. For example, a no-fill
     * error ends with menuRewardState set to Failed and a normal return.
     */
    suspend fun loadMenuRewardAd(activity: Activity) {
        menuRewardState = AdState.Loading
        suspendCancellableCoroutine<Unit> { cont ->
            RewardedAd.load(
                activity,
                activity.getString(R.string.admob_reward_video_fixed_menu_ad_id),
                defaultAdRequest(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        menuRewardState = AdState.Loaded(rewardedAd)
                        cont.resume(Unit)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Timber.tag("").e("reason: ${adError.message}")
                        menuRewardState = AdState.Failed
                        cont.resume(Unit)
                    }
                }
            )
        }
    }

    /**
     * Discards the current state, including the reference held by a Loaded state.
     */
    fun resetMenuRewardState() {
        menuRewardState = AdState.Idle
    }

    /**
     * Same flow as loadMenuRewardAd for the charge-station unit. Its failure log prints the whole
     * error object rather than only the message.
     */
    suspend fun loadChargeRewardAd(activity: Activity) {
        chargeRewardState = AdState.Loading
        suspendCancellableCoroutine<Unit> { cont ->
            RewardedAd.load(
                activity,
                activity.getString(R.string.admob_reward_video_charge_station_ad_id),
                defaultAdRequest(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        chargeRewardState = AdState.Loaded(rewardedAd)
                        cont.resume(Unit)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Timber.tag("").e("reason: $adError")
                        chargeRewardState = AdState.Failed
                        cont.resume(Unit)
                    }
                }
            )
        }
    }

    fun resetChargeRewardState() {
        chargeRewardState = AdState.Idle
    }

    /**
     * Same flow as the other rewarded loaders, but it writes only quickReplyRewardState.
     */
    suspend fun loadQuickReplyRewardAd(activity: Activity) {
        quickReplyRewardState = AdState.Loading
        suspendCancellableCoroutine<Unit> { cont ->
            RewardedAd.load(
                activity,
                activity.getString(R.string.admob_reward_video_quick_reply_ad_id),
                defaultAdRequest(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        quickReplyRewardState = AdState.Loaded(rewardedAd)
                        cont.resume(Unit)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Timber.tag("").e("reason: ${adError.message}")
                        quickReplyRewardState = AdState.Failed
                        cont.resume(Unit)
                    }
                }
            )
        }
    }

    fun resetQuickReplyRewardState() {
        quickReplyRewardState = AdState.Idle
    }

    /**
     * Non-suspending version of loadHomeAd. A successful load overwrites homeAd without destroying
     * the ad it held before.
     */
    fun preloadHomeAd() {
        builderFor(R.string.admob_home_native_ad_id)
            .forNativeAd { homeAd = it }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("").e("reason: ${adError.message}")
                }
            }).build().loadAd(defaultAdRequest())
    }

    fun destroyHomeAd() {
        // The ?. call skips destroy when no home ad is held. Setting the field to null afterwards
        // stops a destroyed ad from being handed out again.
        homeAd?.destroy()
        homeAd = null
    }

    /**
     * Destroys the current friend ads first, then appends each of up to two ads to friendAds as it
     * arrives, so the list fills one ad at a time.
     */
    fun loadFriendAds() {
        val ads = mutableListOf<NativeAd>()
        destroyFriendAds()
        builderFor(R.string.admob_friend_list_native_ad_id)
            .forNativeAd { ads.add(it); friendAds.add(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("").e("reason: ${adError.message}")
                }
            })
            .build()
            .loadAds(defaultAdRequest(), 2)
    }

    /**
     * Unlike loadFriendAds, this does not clear friendAds first, so repeated calls keep adding
     * entries until destroyFriendAds runs. onComplete fires once for each delivered ad.
     */
    fun preloadFriendAds(onComplete: (NativeAd) -> Unit) {
        builderFor(R.string.admob_friend_list_native_ad_id)
            .forNativeAd {
                friendAds.add(it); onComplete(it)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("").e("reason: ${adError.message}")
                }
            })
            .build()
            .loadAds(defaultAdRequest(), 2)
    }

    /**
     * Each ad is destroyed before the list is cleared, so no destroyed ad stays reachable through
     * friendAds.
     */
    fun destroyFriendAds() {
        friendAds.forEach { it.destroy() }
        friendAds.clear()
    }

    // The batch replaces the stored ads once every requested ad has either loaded or failed
    suspend fun loadNotiCenterAds() = suspendCancellableCoroutine<List<NativeAd>> { cont ->
        var count = 0
        // New ads are buffered here so that notiAds is replaced in one step. destroyNotiAds
        // destroys only the old entries, because this buffer is added after it runs.
        val ads = ArrayList<NativeAd>()
        builderFor(R.string.admob_noti_center_list_native_ad_id)
            .forNativeAd { ads.add(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("").e("reason: ${adError.message}")
                    // Loaded and failed callbacks share one counter, and the batch is published
                    // only when the count reaches exactly 2, the number of ads requested. For
                    // example, one load followed by one failure takes the count from 1 to 2, and
                    // notiAds ends up holding one ad.
                    count++
                    if (count == 2) {
                        destroyNotiAds()
                        notiAds.addAll(ads)
                        cont.resume(ads)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    count++
                    if (count == 2) {
                        destroyNotiAds()
                        notiAds.addAll(ads)
                        cont.resume(ads)
                    }
                }
            })
            .build()
            .loadAds(defaultAdRequest(), 2)
    }

    /**
     * Same counting and swap as loadNotiCenterAds, with no caller to resume.
     */
    fun preloadNotiCenterAds() {
        var count = 0
        val ads = ArrayList<NativeAd>()
        builderFor(R.string.admob_noti_center_list_native_ad_id)
            .forNativeAd { ads.add(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("").e("reason: ${adError.message}")
                    count++
                    if (count == 2) {
                        destroyNotiAds()
                        notiAds.addAll(ads)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    count++
                    if (count == 2) {
                        destroyNotiAds()
                        notiAds.addAll(ads)
                    }
                }
            })
            .build()
            .loadAds(defaultAdRequest(), 2)
    }

    fun destroyNotiAds() {
        notiAds.forEach { it.destroy() }
        notiAds.clear()
    }

    /**
     * Same pattern as loadNotiCenterAds with five ads requested and a matching threshold of 5. It
     * resumes with Unit, so callers read chatAds afterwards.
     */
    suspend fun loadChatAds() =
        suspendCancellableCoroutine<Unit> { cont ->
            var count = 0
            val ads = ArrayList<NativeAd>()
            builderFor(R.string.admob_chat_list_native_ad_id)
                .forNativeAd { ads.add(it) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.tag("").e("reason: ${adError.message}")
                        // For example, if three ads load and two requests fail, the count reaches
                        // 5 on the last callback and chatAds then holds three ads.
                        count++
                        if (count == 5) {
                            destroyChatAds()
                            chatAds.addAll(ads)
                            cont.resume(Unit)
                        }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        count++
                        if (count == 5) {
                            destroyChatAds()
                            chatAds.addAll(ads)
                            cont.resume(Unit)
                        }
                    }
                })
                .build()
                .loadAds(defaultAdRequest(), 5)
        }

    /**
     * Non-suspending version of loadChatAds. The same threshold of 5 controls when the buffer is
     * swapped into chatAds.
     */
    fun preloadChatAds() {
        var count = 0
        val ads = ArrayList<NativeAd>()
        builderFor(R.string.admob_chat_list_native_ad_id)
            .forNativeAd { ads.add(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.tag("").e("reason: ${adError.message}")
                    count++
                    if (count == 5) {
                        destroyChatAds()
                        chatAds.addAll(ads)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    count++
                    if (count == 5) {
                        destroyChatAds()
                        chatAds.addAll(ads)
                    }
                }
            })
            .build()
            .loadAds(defaultAdRequest(), 5)
    }

    /**
     * As with the other lists, each ad is destroyed before the list is cleared. Any ad that a
     * caller took from chatAds earlier is destroyed too.
     */
    fun destroyChatAds() {
        chatAds.forEach { it.destroy() }
        chatAds.clear()
    }

}
