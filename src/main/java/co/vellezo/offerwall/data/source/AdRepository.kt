/*
 * Serves ads and placements from the local store while it holds data and is not marked dirty.
 * Otherwise it fetches from the remote source, saves the result locally and answers from the local
 * store. After each successful remote ad load, it sums the accumulable rewards of still-actionable
 * ads per reward type and stores the sums as JSON in PrefsStore, where getTotalValidRewards reads
 * them. clearAll sets both dirty flags, and a successful remote load clears the matching flag.
 */
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Ad.AdStatus
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.Tab
import vellezo.core.OfferwallSdk
import vellezo.core.PrefsStore
import vellezo.core.PrefsStore.PrefsStoreAccessor.PrefsKey
import logging.Logger
import util.RewardTypeManager
import io.reactivex.Observable
import offerwall.client.OfferwallApi
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads ads from the remote data source and caches them in the local data source.
 */
class AdRepository
constructor(var localDataSource: LocalAdDataSource, var remoteDataSource: RemoteAdDataSource) : AdDataSource {

    // Reads as dirty whenever the remote source reports expiry, even after a successful load has
    // set the field to false.
    var cacheIsDirty = false
        get() = field || remoteDataSource.isExpired()
    // Starts dirty, so the first getPlacementList call goes to the remote source.
    var placementCacheIsDirty = true

    // Empties local storage and marks both caches dirty, so the next ad and placement requests go
    // to the remote source.
    fun clearAll() {
        localDataSource.clear()
        cacheIsDirty = true
        placementCacheIsDirty = true
    }

    /**
     * OfferwallApi.shareLink를 호출한다.
     */
    @Throws(JSONException::class)
    fun generateShareLink(adId: Int, target: String): Observable<ShareLinkResult> {
        return OfferwallApi.shareLink(adId, target)
    }

    override fun getAd(id: Int, from: String, callback: AdDataSource.GetAdCallback) {
        getAdFromRemoteDataSource(id, from, callback)
    }

    private fun getAdFromRemoteDataSource(id: Int, from: String, callback: AdDataSource.GetAdCallback) {
        remoteDataSource.getAd(id, from, object : AdDataSource.GetAdCallback {

            override fun onAdLoaded(ad: Ad?) {
                callback.onAdLoaded(ad)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                callback.onDataNotAvailable(throwable)
            }
        })
    }

    /**
     * Gets ads from network if there are none in local storage, or if the cache is dirty.
     */
    override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        // An empty local store, a dirty flag or expired remote data forces a network load.
        if (!localDataSource.isEmpty() && !cacheIsDirty) {
            localDataSource.getAdList(from, callback)
            return
        } else {
            getAdListFromRemoteDataSouce(from, callback)
        }
    }

    // Always queries the remote source, skipping the cache check in getAdList;
    // getTotalValidRewards calls it directly to force a refresh.
    fun getAdListFromRemoteDataSouce(from: String, callback: AdDataSource.LoadAdListCallback) {
        remoteDataSource.getAdList(from, object : AdDataSource.LoadAdListCallback {
            override fun onAdListLoaded(adList: List<Ad>, tabs: List<Tab>) {
                // Tabs and ads are saved before the sums are computed, because the sums are read
                // back from local storage rather than from adList.
                cacheIsDirty = false
                localDataSource.saveTabList(tabs)
                localDataSource.saveAdList(adList)
                try {
                    // For example, two eligible ads of one reward type with rewards 100 and 50
                    // give that type 150, and ads whose accumulableReward is null are skipped.
                    val totalValidRewardsSum = localDataSource.getAdListWithSync().asSequence()
                        // 유효한 리워드로 계산하기 위한 조건.
                        .filter {
                            it.isCompleted == false &&
                                (it.adStatus == AdStatus.NONE || it.adStatus == AdStatus.NORMAL) &&
                                it.isCallToActionEnabled
                        }
                        .groupBy { it.rewardTypeId }
                        .run {
                            val json = JSONObject()
                            forEach {
                                // Groups whose reward type id RewardTypeManager does not find are
                                // left out of the JSON.
                                RewardTypeManager.findById(it.key)?.run {
                                    val sum = it.value.asSequence()
                                        .mapNotNull { it.accumulableReward }
                                        .reduce { total, reward -> total + reward }
                                    json.put(this.toJsonString(), sum)
                                }
                            }
                            json
                        }
                    // Stored as a JSON string keyed by each reward type's toJsonString form, which
                    // getTotalValidRewardsImpl parses with RewardType.fromJson.
                    PrefsStore.putString(PrefsKey.TOTAL_VALID_REWARDS, totalValidRewardsSum.toString())
                } catch (e: Exception) {
                    Logger.error(e.message)
                }
                // Runs even if computing the sums failed, and the caller receives what the local
                // store returns rather than the raw remote lists.
                localDataSource.getAdList(from, callback)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                // A failure leaves the dirty flag and the local data as they were.
                callback.onDataNotAvailable(throwable)
            }

        })
    }

    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
        localDataSource.getCachedAdList(tabSlug, callback)
    }

    override fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback) {
        // Works like getAdList, but only placementCacheIsDirty decides whether the local copy is
        // stale; the remote expiry check is not used here.
        if (!localDataSource.isPlacementEmpty() && !placementCacheIsDirty) {
            localDataSource.getPlacementList(callback)
            return
        } else {
            getPlacementListFromRemote(callback)
        }
    }

    private fun getPlacementListFromRemote(callback: AdDataSource.LoadPlacementListCallback) {
        remoteDataSource.getPlacementList(object : AdDataSource.LoadPlacementListCallback {
            override fun onPlacementListLoaded(placementList: List<Placement>) {
                placementCacheIsDirty = false
                localDataSource.savePlacementList(placementList)
                // Saves first and then reads back, so the caller sees the stored form of the
                // placements.
                localDataSource.getPlacementList(callback)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                callback.onDataNotAvailable(throwable)
            }

        })
    }

    // Uses the stored sums while they exist and the tooltip expiry is not past server time.
    // Otherwise it clears them, refetches ads with from set to "tooltip", and reports whatever the
    // refetch stored.
    fun getTotalValidRewards(callBack: (Map<RewardType, Int>) -> Unit) {
        val rewardInfo = PrefsStore.getString(PrefsKey.TOTAL_VALID_REWARDS)
        // A missing expiry defaults to 0, so stored sums are not reused until an expiry has been
        // written.
        val timeLimit = PrefsStore.getLong(PrefsKey.TOOL_TIP_EXPIRED_AT, 0)
        if (rewardInfo != null && timeLimit >= OfferwallSdk.serverTimeMillis) { // 사용 가능한 경우 cache로 해결
            callBack(getTotalValidRewardsImpl())
            return
        } else { // cache 삭제 처리
            // Clearing the sums first means a failed refetch cannot report the old values.
            PrefsStore.putString(PrefsKey.TOTAL_VALID_REWARDS, null)
            getAdListFromRemoteDataSouce("tooltip", object : AdDataSource.LoadAdListCallback {
                override fun onAdListLoaded(adList: List<Ad>, tabs: List<Tab>) {
                    callBack(getTotalValidRewardsImpl())

                }

                override fun onDataNotAvailable(throwable: Throwable) {
                    // A failed refetch still calls back, using whatever sums are stored at that
                    // point.
                    callBack(getTotalValidRewardsImpl())
                }
            })
        }
    }

    // Parses the stored JSON into a map and drops keys that RewardType.fromJson does not
    // recognize. Any error is logged, and the entries gathered so far are returned.
    fun getTotalValidRewardsImpl(): Map<RewardType, Int> {
        val map = mutableMapOf<RewardType, Int>()
        try { // json 형식임
            JSONObject(PrefsStore.getString(PrefsKey.TOTAL_VALID_REWARDS)).run {
                keys().forEach {
                    RewardType.fromJson(it)?.run { map.put(this, getInt(it)) }
                }
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
        return map
    }
}
