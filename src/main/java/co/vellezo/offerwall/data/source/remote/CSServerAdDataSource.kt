/*
 * Loads ads, placements, tags and pub app configs from the server through the API clients, and
 * records the server's expiry times and last-updated stamps in PrefsStore. The callback form of
 * getAdList subscribes to the Observable form. That form saves the expiry headers and, when the
 * config stamp header differs from the saved one, refreshes the configs before emitting. The
 * callback side then handles the headers again, refreshes tags when the tag stamp changed, and
 * passes ads and tabs on. isExpired compares server time with the stored ad-list expiry.
 */
package co.vellezo.offerwall.data.source.remote

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.PlacementList
import co.vellezo.offerwall.data.source.AdDataSource.GetAdCallback
import co.vellezo.offerwall.data.source.AdDataSource.LoadAdListCallback
import co.vellezo.offerwall.data.source.AdDataSource.LoadAdListCallback2
import co.vellezo.offerwall.data.source.AdDataSource.LoadPlacementListCallback
import co.vellezo.offerwall.data.source.RemoteAdDataSource

import retrofit2.Response

import io.reactivex.Observable

import java.text.SimpleDateFormat

import offerwall.sdk.core.OfferwallCore
import vellezo.core.OfferwallSdk
import vellezo.core.PrefsStore

import offerwall.client.AdListApi
import offerwall.client.OfferwallApi

import rank.PubAppConfigStore

import logging.Logger

class CSServerAdDataSource : RemoteAdDataSource {

    /**
     * Lazy, so OfferwallCore.context must be set before getTagList or a config refresh first
     * touches it.
     */
    private val pref: SharedPreferences by lazy {
        val context: Context = checkNotNull(OfferwallCore.context)
        PubAppConfigStore.preferences(context)
    }

    @SuppressLint("CheckResult")
    override fun getAd(id: Int, from: String, callback: GetAdCallback) {
        // A null ad from detailAd produces no callback at all, neither success nor error.
        OfferwallApi.detailAd(id, from).subscribe(
            { it?.let {
                callback.onAdLoaded(it)
            }},
            { callback.onDataNotAvailable(it) }
        )
    }

    @SuppressLint("CheckResult")
    override fun getAdList(from: String, callback: LoadAdListCallback) {
        // Through getAdList(from), which refreshes the pub app configs (the reward types) first when the list says they changed.
        getAdList(from)
                .subscribe(
                    {
                        // The header is parsed with an RFC 822 numeric offset (Z) and stored as
                        // epoch milliseconds, which is what isExpired compares against.
                        it.headers().get("X-Expired-At")?.let { s ->
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(s).apply {
                                PrefsStore.putLong(PrefsStore.PrefsStoreAccessor.PrefsKey.AD_LIST_EXPIRED_AT, time)
                            }
                        }

                        it.headers().get("X-Tooltip-Expired-At")?.let { s ->
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(s).apply {
                                PrefsStore.putLong(PrefsStore.PrefsStoreAccessor.PrefsKey.TOOL_TIP_EXPIRED_AT, time)
                            }
                        }

                        val oldTagUpdatedAt = PrefsStore.getString(PrefsStore.PrefsStoreAccessor.PrefsKey.TAG_LAST_UPDATED_AT)
                        val newTagUpdatedAt = it.headers()["X-Tag-Last-Updated-At"]

                        // A missing header compared with a saved stamp also counts as a change.
                        // The tag refresh runs on its own and does not hold back the callback
                        // below.
                        if (oldTagUpdatedAt != newTagUpdatedAt) {
                            getTagList()
                        }

                        // A successful response whose body is not an AdList (for example null)
                        // reaches neither onAdListLoaded nor onDataNotAvailable.
                        if (it.isSuccessful) {
                            (it.body() as? AdList)?.let { adResponse ->
                                callback.onAdListLoaded(adResponse.ads, adResponse.tabs)
                            }
                        } else {
                            // A non-2xx status is reported as a bare Throwable carrying no status
                            // code or body.
                            callback.onDataNotAvailable(Throwable())
                        }
                    },
                    { callback.onDataNotAvailable(it) }
                )
    }

    override fun getCachedAdList(tabSlug: String, callback: LoadAdListCallback2) {

    }

    /**
     * Errors are swallowed. The stamp is written only after the tags are stored, so a failed fetch
     * keeps the old stamp and the next differing header triggers another try.
     */
    fun getTagList() {
        OfferwallApi.tagList().subscribe({ tagList ->
            PubAppConfigStore.setTags(pref, tagList.tags)
            PrefsStore.putString(PrefsStore.PrefsStoreAccessor.PrefsKey.TAG_LAST_UPDATED_AT, tagList.lastUpdatedAt)
        }, {
        })
    }

    override fun fetchTagList() {
        // Fetches only when no tag stamp was ever saved, so an already-stored tag set is not
        // refreshed here.
        if (PrefsStore.getString(PrefsStore.PrefsStoreAccessor.PrefsKey.TAG_LAST_UPDATED_AT) == null) {
            getTagList()
        }
    }

    override fun isExpired(): Boolean {
        val now = OfferwallSdk.serverTimeMillis
        // Defaults to 0 when nothing is stored, so any positive server time counts as expired
        // until a list with X-Expired-At has arrived.
        val after = PrefsStore.getLong(PrefsStore.PrefsStoreAccessor.PrefsKey.AD_LIST_EXPIRED_AT, 0L)

        return now > after
    }

    override fun getPlacementList(callback: LoadPlacementListCallback) {
        AdListApi.placementList()
            .subscribe(
                {
                    // Same handling as the ad list: a non-PlacementList body gives no callback,
                    // and a failed status gives a bare Throwable.
                    if (it.isSuccessful) {
                        (it.body() as? PlacementList)?.let { placementList ->
                            callback.onPlacementListLoaded(placementList.placements)
                        }
                    } else {
                        callback.onDataNotAvailable(Throwable())
                    }
                },
                { callback.onDataNotAvailable(it) }
            )
    }

    fun getAdList(from: String): Observable<Response<AdList>> {
        // Emits at most one response per subscription and never calls onComplete, so subscribers
        // only ever see onNext or onError.
        return Observable.create { emitter ->
            Logger.debug("Load AdList Start")

            AdListApi.adList(from)
                .subscribe(
                    { response ->
                        response.headers().get("X-Expired-At")?.let { s ->
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(s).apply {
                                PrefsStore.putLong(PrefsStore.PrefsStoreAccessor.PrefsKey.AD_LIST_EXPIRED_AT, time)
                            }
                        }

                        response.headers().get("X-Tooltip-Expired-At")?.let { s ->
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(s).apply {
                                PrefsStore.putLong(PrefsStore.PrefsStoreAccessor.PrefsKey.TOOL_TIP_EXPIRED_AT, time)
                            }
                        }

                        // On first run the saved stamp is null, so any header value triggers a
                        // refresh. When the header is also absent, both are null and nothing is
                        // refreshed.
                        val oldUpdatedAt = PrefsStore.getString(PrefsStore.PrefsStoreAccessor.PrefsKey.CONFIG_LAST_UPDATED_AT)
                        val newUpdatedAt = response.headers()["X-Config-Last-Updated-At"]

                        Logger.debug("last_config_updated_at= saved: %s, new: %s", oldUpdatedAt, newUpdatedAt)

                        // Refresh the pub app configs before emitting when the server reports newer ones
                        if (oldUpdatedAt != newUpdatedAt) {
                            OfferwallApi.pubAppConfigs().let { confsObservable ->
                                confsObservable.subscribe({
                                    PubAppConfigStore.setConfigs(pref, it.configs)
                                    // Saved after the configs, so an interrupted refresh leaves
                                    // the old stamp in place and is retried on the next list load.
                                    PrefsStore.putString(PrefsStore.PrefsStoreAccessor.PrefsKey.CONFIG_LAST_UPDATED_AT, it.lastUpdatedAt)

                                    emitter.onNext(response)
                                }, {
                                    // A failed config fetch fails the whole ad-list load, even
                                    // though the ad response itself has already arrived.
                                    emitter.onError(it)
                                })
                            }
                        } else {
                            emitter.onNext(response)
                        }
                    },
                    { emitter.onError(it) })
        }
    }
}
