/*
 * One list of ads is shared by nativeAds, loadAds and reload, and every successful load adds to
 * it. loadAds suspends while one Mobile Ads request fetches up to MAX_ADS ads, then answers a copy
 * of the whole list, earlier ads included. reload destroys and forgets the current ads, then
 * starts a load in the object's main scope without waiting for it.
 */
package ads

import android.content.Context
import com.evnetra.hellobot.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The app's native ads (AdMob), one loader for the whole app: the lists that show ads between
 * their rows (home, friends, chat list, notification centre) take the loaded ones, load them when
 * there are none, and load new ones on request.
 */
class AdLoader(private val context: Context) {

    private val ads = ArrayList<NativeAd>()
    private val scope = MainScope()

    /** The ads loaded so far (none until a load succeeds). */
    fun nativeAds(): List<NativeAd> = ads

    /** Loads up to [MAX_ADS] ads; answers the ads loaded, none when no ad fills. */
    suspend fun loadAds(): List<NativeAd> = suspendCancellableCoroutine { continuation ->
        val loaded = ArrayList<NativeAd>()
        var done = false
        var loader: com.google.android.gms.ads.AdLoader? = null
        fun finish() {
            // Guarded so the list grows and the coroutine resumes once only, even though each ad
            // and a failure may all call finish.
            if (done) return
            done = true
            ads.addAll(loaded)
            if (continuation.isActive) continuation.resume(ArrayList(ads))
        }
        loader = com.google.android.gms.ads.AdLoader.Builder(context.applicationContext, context.getString(R.string.admob_home_native_ad_id))
            .forNativeAd { ad ->
                loaded.add(ad)
                // The loader stays loading until the last ad of the request arrives, so with
                // MAX_ADS at 2 the first ad waits and the second one finishes.
                if (loader?.isLoading != true) finish()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    finish()
                }
            })
            .build()
        loader.loadAds(AdRequest.Builder().build(), MAX_ADS)
    }

    /** Drops the ads shown so far and loads new ones. */
    fun reload() {
        ads.forEach { it.destroy() }
        ads.clear()
        scope.launch { loadAds() }
    }

    companion object {
        const val MAX_ADS = 2
    }
}
