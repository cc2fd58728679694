/*
 * Keeps two in-memory queues of loaded ads, one per ad kind, each held in a BehaviorSubject so new
 * subscribers see the latest list. addAd and removeAd change a queue and re-emit it. observeAd
 * waits for a non-empty queue, hands out its first ad once, removes that ad, and delivers it on
 * the main thread. notifyHandlers asks registered listeners for more ads only when that queue is
 * empty.
 */
package ads

import adhandler.AdEventListener
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.evnetra.hellobot.util.ads.model.HellobotAd
import com.evnetra.hellobot.util.ads.model.HellobotAdType
import com.evnetra.hellobot.util.ads.model.MessageChatbotNativeAd
import com.evnetra.hellobot.util.ads.model.MessageExternalNativeAd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object HellobotAdLoader {
    private val chatbotAdsSubject = BehaviorSubject.create<ArrayList<HellobotAd<*>>>()
    private val externalAdsSubject = BehaviorSubject.create<ArrayList<HellobotAd<*>>>()

    fun createBuilder(context: Context, unitId: String): AdLoader.Builder {
        return AdLoader.Builder(context.applicationContext, unitId).withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                var reason: String? = null
                // Codes other than these four leave reason null, so the log line reads "reason:
                // null".
                when (error.code) {
                    AdRequest.ERROR_CODE_INTERNAL_ERROR -> reason = "internal error"
                    AdRequest.ERROR_CODE_INVALID_REQUEST -> reason = "invalid request"
                    AdRequest.ERROR_CODE_NETWORK_ERROR -> reason = "network error"
                    AdRequest.ERROR_CODE_NO_FILL -> reason = "No Fill"
                }
                Log.e("", "reason: $reason")
            }
        })
    }

    fun createAdRequest(): AdRequest = AdRequest.Builder().build()

    fun addAd(hellobotAd: HellobotAd<*>) {
        // The queue is chosen by the ad's concrete class, and any other subtype returns with no
        // change. Before a subject's first emission, a fresh empty list is used.
        val (subject, ads) = when(hellobotAd) {
            is MessageChatbotNativeAd -> {
                Pair(chatbotAdsSubject, chatbotAdsSubject.value ?: ArrayList<HellobotAd<*>>())
            }
            is MessageExternalNativeAd -> {
                Pair(externalAdsSubject, externalAdsSubject.value ?: ArrayList<HellobotAd<*>>())
            }
            else -> return
        }
        // The list is changed in place and the same instance is re-emitted, so lists emitted
        // earlier share it.
        ads.add(hellobotAd)
        subject.onNext(ads)
    }

    fun removeAd(hellobotAd: HellobotAd<*>) {
        val (subject, ads) = when(hellobotAd) {
            is MessageChatbotNativeAd -> {
                Pair(chatbotAdsSubject, chatbotAdsSubject.value ?: ArrayList<HellobotAd<*>>())
            }
            is MessageExternalNativeAd -> {
                Pair(externalAdsSubject, externalAdsSubject.value ?: ArrayList<HellobotAd<*>>())
            }
            else -> return
        }
        // If the ad is not in the list, the list stays unchanged but is still re-emitted.
        ads.remove(hellobotAd)
        subject.onNext(ads)
    }

    private fun hasAds(type: HellobotAdType): Boolean {
        val subject = when (type) {
            HellobotAdType.MessageChatbotNativeAd -> chatbotAdsSubject
            HellobotAdType.MessageExternalNativeAd -> externalAdsSubject
        }
        val ads = subject.value

        // A subject that has never emitted counts as empty.
        return ads != null && ads.isNotEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    fun <H : HellobotAd<*>> observeAd(type: HellobotAdType): Observable<H> {
        val subject = when (type) {
            HellobotAdType.MessageChatbotNativeAd -> chatbotAdsSubject
            HellobotAdType.MessageExternalNativeAd -> externalAdsSubject
        }

        // Example: with queue [A, B], take(1) yields A, then doOnNext removes it and re-emits [B],
        // and the stream completes. With an empty queue, it waits for the next addAd.
        return subject
            .filter { ads -> ads.isNotEmpty() }
            .take(1)
            .map { ads -> ads.first() as H }
            .doOnNext { removeAd(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Listeners are called in insertion order, and a listener added twice is called twice.
     */
    private val handlers = ArrayList<AdEventListener>()
    fun addHandler(handler: AdEventListener) {
        handlers.add(handler)
    }
    fun removeHandler(handler: AdEventListener) {
        handlers.remove(handler)
    }
    fun notifyHandlers(type: HellobotAdType) {
        // No request is made while ads of this type are still queued.
        if (hasAds(type)) {
            return
        }

        handlers.forEach { it.onAdRequired(type) }
    }
}
